/*
 * Contract for looking up and checking a named service's version in a context.
 */
package app.ipc;

import android.content.Context;

public interface VersionProvider {

    int getVersion(Context context, String serviceName);

    int checkVersion(Context context, String serviceName, boolean returnDowngrade);
}
