// Stand-in for Firebase's ComponentContainer (descriptive name): the registry a ComponentFactory reads from.
package components;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ComponentContainer {
    private final Map<DependencyKey, Set<Object>> sets = new HashMap<>();

    public synchronized void add(DependencyKey key, Object value) {
        sets.computeIfAbsent(key, k -> new HashSet<>()).add(value);
    }

    public synchronized Set getSet(DependencyKey key) {
        Set<Object> set = sets.get(key);
        return set == null ? new HashSet<>() : new HashSet<>(set);
    }
}
