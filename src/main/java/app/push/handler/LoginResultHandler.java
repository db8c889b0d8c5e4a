/*
 * Handles type 0 login result packets. The connection is marked logged in before the body is
 * parsed, and a JSON result of "100" counts as success. LoginNotifier is told about any parsed
 * result, and the next heartbeat is scheduled unless the result was explicitly something other
 * than "100".
 */
package app.push.handler;

import config.ConnectionConfig;

import app.bindservice.ConnectionManager;
import app.bindservice.LoginNotifier;
import app.packet.Message2;

import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultHandler implements PacketHandler {

    public static final String TAG = LogUtil.makeLogTag(LoginResultHandler.class);

    public final ConnectionManager connection;

    public LoginResultHandler(ConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public final void handle(Message2 packet) {
        if (packet.type == 0) {
            // This is set before parsing, so a parsed result other than "100" leaves loggedIn
            // true. Only a JSON parse error resets it.
            connection.loggedIn = true;
            ConnectionConfig.lastPacketTime = System.currentTimeMillis();
            connection.setLastActiveTime(System.currentTimeMillis());
            // Only an explicit non-100 result skips the heartbeat; a parse error does not
            boolean loginSucc = true;
            String strMsg = packet.body;

            try {
                JSONObject jsonMsg = new JSONObject(strMsg);
                String strLoginResult = jsonMsg.optString("result");

                // Example: {"result":"100"} schedules the heartbeat. {"result":"101"} or a missing
                // key gives loginSucc false, so no heartbeat is scheduled.
                if (strLoginResult != null && strLoginResult.equals("100")) {
                    LogUtil.d(TAG, "processPacket result=100");
                } else {
                    loginSucc = false;
                }
                // This is reached for both outcomes once parsing succeeds, but not when the body
                // is invalid JSON.
                LoginNotifier.notifyLoginResult();
            } catch (JSONException e) {
                connection.loggedIn = false;
                LogUtil.e(e);
            }

            if (loginSucc) {
                connection.scheduleHeartbeat();
            }

        }
    }
}
