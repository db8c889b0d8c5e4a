// Stand-in for com.google.firebase.messaging.Store.Token (obfuscated name; only a dead DispatchHandler branch uses it).
package com.google.firebase.messaging;

public class t_2 {
    public String a;

    /** encode(token, appVersion, timestamp). */
    public static String a(long timestamp, String token, String appVersion) {
        return "{\"token\":\"" + token + "\",\"appVersion\":\"" + appVersion + "\",\"timestamp\":" + timestamp + "}";
    }
}
