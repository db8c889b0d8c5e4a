package notification;

import android.content.Context;

import app.journal.DesiredPushOwnerGeneration;
import app.journal.RemoteNotificationRegistry;

import com.alipay.pushsdk.data.MPPushMsg;

import java.util.Map;

/**
 * Posts the self-built notification for an arrived push under the active owner. Kind 0 is a
 * message that names a call, kind 1 one that does not; the registry tells them apart again from
 * the content.
 */
public final class NotificationPostCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Context context;
    public final MPPushMsg message;
    public final Map content;
    public final int kind;

    public NotificationPostCallback(Context context, MPPushMsg message, Map content, int kind) {
        this.context = context;
        this.message = message;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object owner) {
        return RemoteNotificationRegistry.handleSelfChannelPush(context, (DesiredPushOwnerGeneration) owner, message, content);
    }
}
