// Stand-in for a registry entry (descriptive name app.registry.RegistrationEntry).
package app.registry;

public class RegistrationEntry {
    public final int kind;
    public final Object keys;

    public RegistrationEntry(int kind, Object keys) {
        this.kind = kind;
        this.keys = keys;
    }
}
