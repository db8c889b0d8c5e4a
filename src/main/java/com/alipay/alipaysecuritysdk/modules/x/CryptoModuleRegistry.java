/*
 * Keeps one lazily created registry that builds each security module on first request and caches
 * it per ModuleType. getCryptoModule asks getModule for the CRYPTO entry, runs its init, and hands
 * it back only when init returns 0 and the module is a SteeCrypto. getModule creates instances
 * under the shared static lock, so each type is built once even when callers race.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CryptoModuleRegistry {
    /**
     * Shared by getInstance and getModule, so creating the registry and creating a module are
     * serialized against each other.
     */
    private static final Object lock = new Object();

    private final Set<ModuleType> enabledTypes;

    public Context context = null;
    private final Map<ModuleType, SecurityModule> modules = new ConcurrentHashMap();
    private static volatile CryptoModuleRegistry instance;

    private CryptoModuleRegistry() {
        this.enabledTypes = new HashSet();
        enabledTypes.add(ModuleType.CRYPTO);
        enabledTypes.add(ModuleType.ML);
        enabledTypes.add(ModuleType.GENERIC);
    }

    public final SteeCrypto getCryptoModule() {
        SecurityModule module = this.getModule(ModuleType.CRYPTO);
        // init runs on every request. A null module, a non-zero init result or a module of another
        // type all give null, so callers must check the result.
        SteeCrypto crypto = module != null && module.init() == 0 ? (module instanceof SteeCrypto ? (SteeCrypto)module : null) : null;
        return crypto;
    }

    private SecurityModule getModule(ModuleType type) {
        // The unlocked read skips the lock once a module exists. The second read under the lock
        // stops two threads that both saw no entry from each building one.
        if (this.modules.get(type) == null) {
            Object lock = CryptoModuleRegistry.lock;
            synchronized (lock) {
                if (this.modules.get(type) == null) {
                    SecurityModule val;
                    switch (type) {
                        case CRYPTO:
                            val = new SteeCryptoImpl();
                            break;
                        case ML:
                            val = new MlModule();
                            break;
                        case GENERIC:
                            val = new GenericModule();
                            break;
                        default:
                            val = null;
                    }
                    this.modules.put(type, val);
                }
            }
        }
        return this.modules.get(type);
    }

    // 获取单例
    public static CryptoModuleRegistry getInstance() {
        Object lock = CryptoModuleRegistry.lock;
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new CryptoModuleRegistry();
                }
            }
        }
        return instance;
    }


    public enum ModuleType {
        CRYPTO,
        ML,
        GENERIC;

        private ModuleType() {
        }
    }
}
