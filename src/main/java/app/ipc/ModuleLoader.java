/*
 * Contract for loading a named module as HmacParams, using a context and a version source.
 */
package app.ipc;

import android.content.Context;

import module.HmacParams;

public interface ModuleLoader {
    HmacParams loadModule(Context context, String name, VersionProvider versionProvider);

}
