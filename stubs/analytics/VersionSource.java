// Stand-in for Firebase LibraryVersionComponent extractor (descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class VersionSource {
    public int kind;
}
