/*
 * Builds the FCM push proxy only when a status check on the device returns 0; otherwise it logs
 * the code, posts an error event and returns null. On success, internalCreateProxy returns one
 * FcmPushProxy stored in sProxy, so every later caller shares it and keeps the Context passed on
 * the first successful call.
 */
package com.mpaas.push.external.fcm;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;

import v6.d_2;
import v6.e_2;

public class Creator {
    public static final String TAG = "fcm.Creator";
    public static IExternalPushProxy sProxy;

    public static IExternalPushProxy create(Context context) {
        LogUtil.d(TAG, "start creating proxy");

        d_2 googleApiAvailability = d_2.e;
        int isServiceAvailable = googleApiAvailability.c(context, e_2.a);
        // 0 means the services are available
        if (isServiceAvailable != 0) {
            LogUtil.d(TAG, "unable to create with error " + isServiceAvailable);
            EventTool.postErrorEvent(context, isServiceAvailable);
            // Callers must handle null here; no proxy is cached on this path, so a later call
            // checks again.
            return null;
        }

        return internalCreateProxy(context);
    }

    /**
     * The method is synchronized so two threads racing on the first call cannot both see null and
     * build two proxies.
     */
    public static synchronized IExternalPushProxy internalCreateProxy(Context context) {
        if (null == sProxy) {
            sProxy = new FcmPushProxy(context);
        }

        return sProxy;
    }

}
