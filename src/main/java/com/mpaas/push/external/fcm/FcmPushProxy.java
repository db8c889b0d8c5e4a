/*
 * Implements the push SDK's proxy contract on top of Firebase Messaging. The constructor runs a
 * Firebase setup step with the context. init asks Firebase for a registration token in the
 * background and reports it to the push SDK under the ANDROID type. processMessage turns an
 * Intent's "k" and "bData" extras into an SDK payload, using the same keys that
 * InternalMessagingService reads.
 */
package com.mpaas.push.external.fcm;

import N.c0_2;

import U6.c_2;
import U6.h_2;
import U6.i_2;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;
import com.alipay.pushsdk.v2.UtilForProxy;
import com.google.firebase.messaging.FirebaseMessaging;

import r7.f_2;

public class FcmPushProxy implements IExternalPushProxy {
    public static final String TAG = "mFcm.PushProxy";

    public final Context mContext;

    public FcmPushProxy(Context context) {
        this.mContext = context;

        LogUtil.d(TAG, "initialize firebase");
        // Runs in the constructor, so it happens before init can fetch the messaging instance;
        // with Creator caching the proxy, this normally happens once per process.
        f_2.e(context);
    }

    @Override
    public PushOsType getType() {
        return PushOsType.ANDROID;
    }

    @Override
    public void init(com.alipay.pushsdk.RegisterInfo registerInfo) {
        // registerInfo is ignored; both overloads behave the same.
        init();
    }

    @Override
    public void init() {
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(f_2.b());
        }

        // request the token on the messaging executor
        i_2 tokenSource = new i_2();
        messaging.f.execute(new c0_2(21, messaging, tokenSource));
        // The token arrives asynchronously. A failed task is only logged, with no retry here, so
        // the SDK gets no token until onNewToken in InternalMessagingService supplies one.
        tokenSource.a.h(new c_2() {
            @Override
            public void onComplete(h_2 task) {
                if (!task.g()) {
                    LogUtil.d(TAG, "unable to get token " + task.d());
                    return;
                }

                UtilForProxy.notifyTokenSuccess(mContext, (String) task.e(), FcmPushProxy.this.getType());
            }
        });
    }

    @Override
    public com.alipay.pushsdk.data.c_2 processMessage(Intent intent) {
        LogUtil.d(TAG, "process message from caller.");

        if (null == intent) {
            LogUtil.d(TAG, "invalid intent.");
            // Returns an empty payload rather than null, so callers can read its fields without a
            // null check.
            return new com.alipay.pushsdk.data.c_2();
        }

        // getStringExtra returns null for a missing extra, so a payload can carry null fields.
        String key = intent.getStringExtra("k");

        String data = intent.getStringExtra("bData");
        com.alipay.pushsdk.data.c_2 payload = new com.alipay.pushsdk.data.c_2();
        payload.a = data;
        payload.b = key;

        return payload;
    }
}
