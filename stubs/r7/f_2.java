// Stand-in for com.google.firebase.FirebaseApp (obfuscated name).
package r7;

import android.content.Context;

/**
 * Holds only the context and the default name, with no FirebaseOptions or components, unlike
 * FirebaseApp.
 */
public class f_2 {
    private static f_2 defaultApp;

    public final Context context;
    public final String name = "[DEFAULT]";

    private f_2(Context context) {
        this.context = context;
    }

    /** initializeApp: null when the app carries no Firebase options (google_app_id). */
    public static synchronized f_2 e(Context context) {
        if (defaultApp != null) {
            return defaultApp;
        }
        Context app = context.getApplicationContext();
        if (app.getResources().getIdentifier("google_app_id", "string", app.getPackageName()) == 0) {
            return null;
        }
        defaultApp = new f_2(app);
        return defaultApp;
    }

    /** getInstance. */
    public static synchronized f_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }
}
