/*
 * Handles notification packets, identified as type 4 through a PacketTypeFilter. The constructor
 * wires this handler through a CallbackAdapter into an EnvelopeDraft built on the connection's
 * context. For a matching packet it refreshes the activity times, parses a PushMessage, hands it
 * to the draft's payload as a MessageProcessor, and then sends it on through the draft's target as
 * an IMessageSender.
 */
package app.push.handler;

import config.ConnectionConfig;

import app.bindservice.ConnectionManager;
import app.codec.EnvelopeDraft;
import app.media.signature.PacketTypeFilter;
import app.packet.Message2;
import app.push3.PushMessage;
import app.push4.MessageProcessor;
import plugin.videoplayer.CallbackAdapter;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IMessageSender;

import org.json.JSONException;

public final class NotificationHandler implements PacketHandler {

    public static final String TAG = LogUtil.makeLogTag(NotificationHandler.class);

    public final PacketTypeFilter signer;

    public final ConnectionManager connection;

    public final EnvelopeDraft mediaHelper;

    public NotificationHandler(ConnectionManager connection) {
        PacketTypeFilter filter = new PacketTypeFilter(1, false);
        // The filter is built with 1 but overwritten with 4, and handle compares packet.type
        // against this 4.
        filter.type = 4;
        signer = filter;
        this.connection = connection;
        CallbackAdapter callbackAdapter = new CallbackAdapter(this);
        mediaHelper = new EnvelopeDraft(connection.context, callbackAdapter);
    }

    @Override
    public final void handle(Message2 packet) {
        if (packet.type == signer.type) {
            ConnectionConfig.lastPacketTime = System.currentTimeMillis();
            connection.setLastActiveTime(System.currentTimeMillis());

            // Only JSONException is caught. A parse failure skips both dispatch and the ack, and
            // the activity times have already been refreshed. Any other exception reaches the
            // caller.
            try {
                PushMessage pushMssage = PushMessage.parse(packet.body);
                LogUtil.d("mPush.PacketDataDispatcher", "dispatch message to client...");
                ((MessageProcessor) mediaHelper.payload).dispatch(pushMssage);
                LogUtil.d("mPush.PacketDataDispatcher", "sending ack message...");
                ((IMessageSender) mediaHelper.target).send(pushMssage);
            } catch (JSONException e) {
                LogUtil.w(TAG, "error in creating message objects, e = " + e.getMessage());
            }
        } else {
            LogUtil.d(TAG, "Not a notification message, skip.");
        }
    }
}
