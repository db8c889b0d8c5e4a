// Stand-in for com.dexterous.flutterlocalnotifications.a (obfuscated R8 API outline class).
package com.dexterous.flutterlocalnotifications;

public final class a_2 {
    /** API-level marker before a NotificationChannel is built; nothing to do here. */
    public static void o() {
    }

    /** Outlined channel setter whose value R8 hid; the channel keeps its default. */
    public static void p(android.app.NotificationChannel channel) {
    }
}
