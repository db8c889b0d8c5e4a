// Stand-in for the mPaaS push SDK's preference store.
package push.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushPreferences {
    private final SharedPreferences prefs;

    private PushPreferences(Context context) {
        prefs = context.getSharedPreferences("mpaas_push_prefs", Context.MODE_PRIVATE);
    }

    public static PushPreferences getInstance(Context context) {
        return new PushPreferences(context.getApplicationContext());
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
