// Stand-in for the Alipay security SDK event tracker.
package com.alipay.alipaysecuritysdk.modules.x;

import java.util.Map;

public final class EventTracker {
    public static void track(String module, String event, Map<String, String> params) {
    }
}
