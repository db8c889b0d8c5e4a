/*
 * Lets push proxies pass results to the app's own push service. notifyTokenSuccess sends the token
 * and the channel's value() on a REGISTRATION_ID action, and notifyProxyMessage sends a c_2
 * message on the MESSAGE_RECEIVED action. Both intents are limited to this package by setPackage
 * and by a category equal to the package name, and both are started through OreoServiceUnlimited.
 */
package com.alipay.pushsdk.v2;

import util.ExceptionLogger;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.data.c_2;
import com.alipay.pushsdk.util.log.LogUtil;

public class UtilForProxy {
    public static void notifyTokenRegistrationFailure(Context context, PushOsType pushOsType) {

    }
    public static void notifyTokenSuccess(Context context, String token, PushOsType pushOsType) {
        String pkgName = context.getPackageName();
        String action = ExceptionLogger.buildAction(pkgName, ".push.action.REGISTRATION_ID");
        Intent intent = new Intent(action);
        intent.setPackage(pkgName);
        intent.putExtra("push_thirdpartytoken", token);
        intent.putExtra("push_thirdchannel", pushOsType.value());
        intent.addCategory(pkgName);
        LogUtil.d(token + " register id delivered to service " + token);
        OreoServiceUnlimited.startService(context, intent);
    }

    /**
     * Builds the same intent as PushUtil.startPushMsgService but without the push_report_arrived
     * extra.
     */
    public static void notifyProxyMessage(Context context, c_2 msg, boolean click) {
        String action = context.getPackageName() + ".push.action.MESSAGE_RECEIVED";
        Intent actionIntent =new Intent();
        actionIntent.setAction(action);
        actionIntent.setPackage(context.getPackageName());
        actionIntent.addCategory(context.getPackageName());
        actionIntent.putExtra("push_msgkey", msg.b);
        actionIntent.putExtra("push_msgdata", msg.a);
        actionIntent.putExtra("push_tag_clicked", click);
        OreoServiceUnlimited.startService(context, actionIntent);
    }
}
