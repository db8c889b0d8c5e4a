// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final r7.f_2 app;
    /** The messaging executor. */
    public final Executor f = Executors.newSingleThreadExecutor();
    /** The FirebaseApp, the application context and the package metadata (token-store branch). */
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
    }

    public static synchronized FirebaseMessaging getInstance(r7.f_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** No FCM server here, so no token is issued. */
    public String blockingGetToken() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }

    /** setAutoInitEnabled(true). */
    public void f() {
    }
}
