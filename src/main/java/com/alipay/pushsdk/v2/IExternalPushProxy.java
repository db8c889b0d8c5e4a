/*
 * Abstraction over an external push channel: two init forms, conversion of intents to c_2, and its
 * PushOsType.
 */
package com.alipay.pushsdk.v2;

import android.content.Intent;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.data.c_2;

public interface IExternalPushProxy {
    void init(RegisterInfo registerInfo);

    void init();

    c_2 processMessage(Intent intent);

    PushOsType getType();
}
