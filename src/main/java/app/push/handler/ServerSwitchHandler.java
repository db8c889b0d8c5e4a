/*
 * Handles type 2 server switch packets. It refreshes the activity times and reads the error code
 * "c" from the JSON body. For codes 1 and 2 it moves the ServerList to the next server. It then
 * always forces the connection to reconnect, even when the body failed to parse.
 */
package app.push.handler;

import config.ConnectionConfig;

import app.bindservice.ConnectionManager;
import app.bindservice.ServerList;
import app.packet.Message2;

import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerSwitchHandler implements PacketHandler {

    public static final String TAG = LogUtil.makeLogTag(ServerSwitchHandler.class);

    public final ConnectionManager connection;
    public final ServerList serverList;

    public ServerSwitchHandler(ConnectionManager connection) {
        this.connection = connection;
        // The ServerList is created once per handler from the connection's context and reused for
        // every switch packet.
        this.serverList = new ServerList(connection.context);
    }

    @Override
    public final void handle(Message2 packet) {
        if (packet.type != 2) {
            return;
        }

        ConnectionConfig.lastPacketTime = System.currentTimeMillis();
        connection.setLastActiveTime(System.currentTimeMillis());
        String msgBody = packet.body;
        // This stays -1 only when the body is not valid JSON. A valid body without "c" gives 0
        // from optInt, and neither value moves the server.
        int errno = -1;

        try {
            JSONObject jsonSwitch = new JSONObject(msgBody);
            errno = jsonSwitch.optInt("c");
        } catch (JSONException e) {
            LogUtil.e(e);
        }

        LogUtil.d(TAG, "processPacket() errno=" + errno);

        if (errno == 1 || errno == 2) {
            String listTag = ServerList.TAG;
            String currentServer = serverList.getCurrentServer();
            // Move on unless there is no current server or it is already the last one
            if (currentServer.length() != 0 && !serverList.getLastServer().equalsIgnoreCase(currentServer)) {
                // The entry after the current one is chosen. Example: with servers A, B, C and
                // current B, the current becomes C, while current C stays as it is.
                String nextServer = serverList.getServerAt(serverList.indexOf(currentServer) + 1);
                LogUtil.d(listTag, "toNextServer nextServer=" + nextServer);
                serverList.setCurrentServer(nextServer);
            } else {
                LogUtil.d(listTag, "toNextServer return directly.");
            }
        }

        /* Force reconnect connection */
        connection.reconnect();
    }
}
