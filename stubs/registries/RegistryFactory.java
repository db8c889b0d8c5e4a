// Stand-in for a registry-state factory (descriptive name registries.RegistryFactory).
package registries;

import counter.RefCounter;

public final class RegistryFactory {
    private RegistryFactory() {}

    public static Object create(int count) {
        return new RefCounter(count);
    }
}
