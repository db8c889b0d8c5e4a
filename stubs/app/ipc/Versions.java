// Stand-in for the GMS DynamiteModule version lookups (descriptive name app.ipc.Versions).
package app.ipc;

import android.content.Context;

public final class Versions {
    private Versions() {}

    /** Remote (Play services) version: no Play services here, so none is installed. */
    public static int getVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /** Version compiled into the app's ModuleDescriptor class, 0 when there is none. */
    public static int getLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }
}
