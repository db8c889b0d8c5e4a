// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here AppInfoRecvIntentService).
package com.alipay.pushsdk.push;

public class AppInfoRecvIntentService {
    public static final String g = "AppInfoRecvIntentService";
}
