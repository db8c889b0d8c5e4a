/*
 * Receives Firebase pushes and new tokens. A message's data map is built from the raw bundle when
 * absent, and then its "bData" entry is parsed into a notification object. That object is overlaid
 * with title, body and image from the message's notification section, if there is one, and
 * re-serialized into an SDK payload. The payload is handed to the push message service. New tokens
 * go to the SDK under the same ANDROID type that FcmPushProxy uses.
 */
package com.mpaas.push.external.fcm;

import C5.d_2;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.data.a_2;
import com.alipay.pushsdk.data.c_2;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.UtilForProxy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.r_2;

import p0.e_2;

public class InternalMessagingService extends FirebaseMessagingService {
    public static final String TAG = "mFcm:MessagingService";

    @Override
    public void onMessageReceived(r_2 remoteMessage) {
        Bundle dataBundle = remoteMessage.a;
        e_2 data = remoteMessage.b;

        if (data == null) {
            // collect the string entries of the bundle, skipping reserved keys
            data = new e_2(0);
            // Example: the bundle {"google.message_id":"x","from":"y","k":"abc","bData":"{...}"}
            // yields {"k":"abc","bData":"{...}"}. Non-String values are dropped as well.
            for (String key : dataBundle.keySet()) {
                Object value = dataBundle.get(key);
                if (value instanceof String) {
                    String strValue = (String) value;
                    if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                            || key.equals("message_type") || key.equals("collapse_key")) {
                        continue;
                    }
                    data.put(key, strValue);
                }
            }

            // cache result
            remoteMessage.b = data;
        }

        // A message with only reserved or non-String entries ends here and produces no payload.
        if (data == null || data.isEmpty()) {
            LogUtil.d(TAG, "no data is specified, ignore this message.");
            return;
        }

        String taken = (String) data.get("bData");
        String key = (String) data.get("k");
        LogUtil.d("k=" + key + ", bData=" + taken);
        a_2 notification = a_2.a(taken);

        // The notification part is built lazily and only when the bundle passes the L4.a_2.Y
        // check; otherwise it stays null and the parsed bData is used unchanged.
        if (remoteMessage.c == null && L4.a_2.Y(dataBundle)) {
            remoteMessage.c = new d_2(new L4.a_2(dataBundle));
        }

        d_2 notificationPayload = remoteMessage.c;

        // setting title and content of notification in message
        if (notificationPayload != null) {
            notification.setTitle((String) notificationPayload.b);
            notification.setContent((String) notificationPayload.c);

            String imageUrl = (String) notificationPayload.d;
            // The image URL only goes through Uri parsing; a null URL leaves the notification's
            // image untouched.
            Uri imageUri = imageUrl != null ? Uri.parse(imageUrl) : null;
            if (imageUri != null) {
                notification.setImageUrl(imageUri.toString());
            }
        }

        String data2 = notification.b();
        c_2 payload = new c_2();
        // Fields are laid out as in FcmPushProxy.processMessage: b holds "k", and a holds the
        // serialized data.
        payload.b = key;
        payload.a = data2;
        LogUtil.d(TAG, "new message, k = " + key + ", data = " + data2);

        PushUtil.startPushMsgService(getApplicationContext(), payload, false, false);
    }

    @Override
    public void onNewToken(String token) {
        LogUtil.d(TAG, "Got new token from service " + token);

        UtilForProxy.notifyTokenSuccess(getApplicationContext(), token, PushOsType.ANDROID);
    }
}
