/*
 * Creates class loaders that look in the given classpath before asking the parent, and offers an
 * empty warm-up hook.
 */
package app.ipc;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderHelper {

    public static DelegateLastClassLoader createLoader(String classpath, ClassLoader parent) {
        return new DelegateLastClassLoader(classpath, parent);
    }

    public static void warmUp() {}
}
