// Stand-in for the Alipay registry entry (descriptive name entries.RegistryEntry).
package entries;

public class RegistryEntry {
    public final String type;
    public final String owner;
    public final Object value;

    public RegistryEntry(String type, String owner, Object value) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }
}
