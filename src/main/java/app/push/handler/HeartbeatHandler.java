/*
 * Handles type 3 heartbeat packets. It refreshes the global and per-connection activity times, and
 * a status 0 heartbeat is answered with a type 3, status 1 packet with an empty body. The next
 * heartbeat is then scheduled on the connection.
 */
package app.push.handler;

import config.ConnectionConfig;

import app.bindservice.ConnectionManager;
import app.packet.Message2;

import com.alipay.pushsdk.util.log.LogUtil;

public final class HeartbeatHandler implements PacketHandler {

    public static final String TAG = LogUtil.makeLogTag(HeartbeatHandler.class);

    public final ConnectionManager connection;

    public HeartbeatHandler(ConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public final void handle(Message2 packet) {
        if (packet.type == 3) {
            ConnectionConfig.lastPacketTime = System.currentTimeMillis();
            connection.setLastActiveTime(System.currentTimeMillis());
            LogUtil.d(TAG, "processPacket() got one HeartBeatPacket from Server!");
            // Only status 0 gets a reply. A status 1 packet, such as our own reply echoed back,
            // just refreshes the times and reschedules.
            if (packet.status == 0) {
                Message2 rsp;
                try {
                    rsp = new Message2();
                    rsp.type = 3;
                    rsp.status = 1;
                    rsp.setBody("");
                } catch (Exception e) {
                    LogUtil.e(e);
                    // Returning here also skips scheduleHeartbeat, so a failure to build the reply
                    // leaves no heartbeat scheduled.
                    return;
                }
                connection.getSender().send(rsp);
            }
            connection.scheduleHeartbeat();
        }
    }
}
