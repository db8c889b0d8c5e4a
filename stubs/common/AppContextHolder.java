// Stand-in for the mPaaS application-context holder: hands on to the process's current Application.
package common;

import android.content.Context;

public final class AppContextHolder {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
