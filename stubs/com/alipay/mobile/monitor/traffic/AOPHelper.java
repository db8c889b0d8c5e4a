// Stand-in for the mPaaS traffic monitor (records nothing here).
package com.alipay.mobile.monitor.traffic;

public final class AOPHelper {
    public static void handleTraffic(String target, long sent, long received, String biz) {
    }
}
