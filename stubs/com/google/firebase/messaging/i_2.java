// Stand-in for a class of Firebase (obfuscated name): RequestDeduplicator holder.
package com.google.firebase.messaging;

public class i_2 {
    /** The map of pending requests by key. */
    public Object b;

    public i_2() {
    }

    /** The FcmBroadcastProcessor-style sender for a context. */
    public i_2(android.content.Context context) {
        this.b = context;
    }

    /** Sends the broadcast to the app's own package. */
    public void b(android.content.Intent intent) {
        android.content.Context context = (android.content.Context) b;
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
