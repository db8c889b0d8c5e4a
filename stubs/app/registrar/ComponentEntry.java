// Stand-in for a Firebase component registrar entry (obfuscated name).
package app.registrar;

public class ComponentEntry {
    public final int kind;
    public final String className;

    public ComponentEntry(int kind, String className) {
        this.kind = kind;
        this.className = className;
    }
}
