// Stand-in for Firebase LibraryVersion (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package versions;

public class VersionEntry {
    public VersionEntry(String name, String version) {
    }
}
