// Stand-in for the Alipay security SDK detection reporter (reports kept in a list).
package com.alipay.alipaysecuritysdk.modules.x;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DetectionReporter {
    public static final List<Object[]> REPORTS = new CopyOnWriteArrayList<>();

    public static void report(String cmd, String callerId, String trace, int code, Map<String, String> ext) {
        REPORTS.add(new Object[] {cmd, callerId, trace, code, ext});
    }
}
