// Stand-in for a process-wide registry (descriptive name app.registry.DispatchRegistry): entries kept by registered object.
package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchRegistry {
    public static final DispatchRegistry INSTANCE = new DispatchRegistry();
    public final DispatchRegistry router = this;
    public final Map<Object, RegistrationEntry> entries = new ConcurrentHashMap<>();

    public void register(Object target, RegistrationEntry entry) {
        entries.put(target, entry);
    }
}
