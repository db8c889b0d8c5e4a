// Stand-in for a Firebase component registrar entry (obfuscated name).
package app.registrar;

public class ComponentEntry {
    public ComponentEntry(int kind, String className) {
    }
}
