// Stand-in for com.google.firebase.messaging.Store.Token (obfuscated name): the FCM token fetch continuation (DispatchHandler.fetchToken) encodes the stored entry.
package com.google.firebase.messaging;

public class t_2 {
    public String a;

    /** encode(token, appVersion, timestamp). */
    public static String a(long timestamp, String token, String appVersion) {
        return "{\"token\":\"" + token + "\",\"appVersion\":\"" + appVersion + "\",\"timestamp\":" + timestamp + "}";
    }
}
