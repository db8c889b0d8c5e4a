// Stand-in for Firebase's NotificationParams (obfuscated name; the same name is the Flutter messenger cast in MainActivity).
package L4;

import android.os.Bundle;

public class a_2 {
    public final Bundle a;

    public a_2(Bundle bundle) {
        this.a = bundle;
    }

    /** isNotification: the data carries the FCM notification flag. */
    public static boolean Y(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    public String b(String key) {
        String v = a.getString("gcm.n." + key);
        return v != null ? v : a.getString("gcm.notification." + key);
    }
}
