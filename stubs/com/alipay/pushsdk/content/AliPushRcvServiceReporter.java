// Stand-in for the mPaaS push SDK open/ignore reporter (reports go to the SDK's analytics; here a list).
package com.alipay.pushsdk.content;

import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AliPushRcvServiceReporter {
    public static final List<Object> REPORTS = new CopyOnWriteArrayList<>();

    public static void reportPushOpen(Parcelable msg) {
        REPORTS.add(new Object[] {"open", msg});
    }

    public static void reportPushIgnored(Parcelable msg) {
        REPORTS.add(new Object[] {"ignored", msg});
    }

    public static void reportPushOpen(String msgId, String extra) {
        REPORTS.add(new Object[] {"open", msgId, extra});
    }

    public static void reportPushIgnored(String msgId, String extra) {
        REPORTS.add(new Object[] {"ignored", msgId, extra});
    }
}
