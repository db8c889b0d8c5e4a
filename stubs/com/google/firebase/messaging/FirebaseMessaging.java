// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final r7.f_2 app;
    /** The messaging executor. */
    public final Executor f = Executors.newSingleThreadExecutor();
    /** The FirebaseApp, the application context and the package metadata (token fetch continuation). */
    public instance.AppHandle a;
    public android.content.Context b;
    public Metadata h;

    /** The token store of a context. */
    public static tokens.TokenStore c(android.content.Context context) {
        tokens.TokenStore store = new tokens.TokenStore();
        store.prefs = context.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE);
        return store;
    }

    private FirebaseMessaging(r7.f_2 app) {
        this.app = app;
        this.a = new instance.AppHandle();
        this.a.name = app.name;
        this.b = app.context;
        this.h = new Metadata();
    }

    public static synchronized FirebaseMessaging getInstance(r7.f_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /**
     * The token the store keeps for the app's sender (the project number of google_app_id); else the
     * FCM server's new one (made here: instance id ":APA91b" random), which the first commit's fetch
     * continuation stores and announces.
     */
    public String blockingGetToken() throws java.io.IOException {
        String appId = b.getString(b.getResources().getIdentifier("google_app_id", "string", b.getPackageName()));
        String senderId = appId.split(":")[1];
        String stored = ((android.content.SharedPreferences) c(b).prefs).getString("|T|" + senderId + "|*", null);
        try {
            if (stored != null) {
                return new org.json.JSONObject(stored).getString("token");
            }
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
        byte[] random = new byte[112];
        new java.security.SecureRandom().nextBytes(random);
        int flags = android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING;
        String token = android.util.Base64.encodeToString(random, 0, 16, flags) + ":APA91b"
                + android.util.Base64.encodeToString(random, 16, 96, flags);
        new app.notify.DispatchHandler(this, senderId, null, 0).fetchToken(token);
        return token;
    }

    /** setAutoInitEnabled(true). */
    public void f() {
    }
}
