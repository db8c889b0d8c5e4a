// Stand-in for a class of Firebase (obfuscated name).
package com.google.firebase.messaging;

public class g_2 {
    public void handleIntent(android.content.Intent intent) {
    }

    /** Hands the intent on to handleIntent. */
    public void a(android.content.Intent intent) {
        handleIntent(intent);
    }
}
