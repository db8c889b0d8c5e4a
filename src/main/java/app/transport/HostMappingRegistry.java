/*
 * Provides a lazily created shared registry and formats an operating-mode integer as readable
 * text. The constructor pairs each of two original content hosts with its mirror host in a local
 * map. HostMirrorConfig.runIfNotToolProcess takes an instance of this class as its argument.
 */
package app.transport;

import java.util.ArrayList;
import java.util.HashMap;

public final class HostMappingRegistry {

    public static HostMappingRegistry defaultInstance;

    public static HostMappingRegistry instance;

    public HostMappingRegistry() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new HashMap();
        HashMap map = new HashMap();
        // Each original host maps to a mirror name that adds a leading "q".
        map.put("mdn.alipayobjects.com", "qmdn.alipayobjects.com");
        map.put("gw.alipayobjects.com", "qgw.alipayobjects.com");
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new ArrayList();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new HashMap();
        new ArrayList();
        new ArrayList();
        new HashMap();
        new ArrayList();
        new ArrayList();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    /**
     * Fast path: returns the existing instance without taking the lock.
     */
    public static HostMappingRegistry getInstance() {
        HostMappingRegistry current = instance;
        if (current != null) {
            return current;
        }
        // The second check inside the lock means that when threads race, only the first one
        // constructs the registry.
        synchronized (HostMappingRegistry.class) {
            if (instance == null) {
                instance = new HostMappingRegistry();
            }
        }
        return instance;
    }

    /**
     * For example, mode 3 gives "OperatingMode(mode=3)"; any int is accepted unchanged.
     */
    public static String operatingModeToString(int mode) {
        return "OperatingMode(mode=" + mode + ")";
    }
}
