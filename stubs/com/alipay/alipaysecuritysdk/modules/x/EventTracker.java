// Stand-in for the Alipay security SDK event tracker (events kept in a list).
package com.alipay.alipaysecuritysdk.modules.x;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventTracker {
    public static final List<Object[]> EVENTS = new CopyOnWriteArrayList<>();

    public static void track(String module, String event, Map<String, String> params) {
        EVENTS.add(new Object[] {module, event, params});
    }
}
