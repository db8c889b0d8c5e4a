/*
 * Runs one push-connection action chosen by triggerType once ElementParser.runIfAllowed lets it
 * through. Type 0 handles a system trigger, type 1 a network change, type 2 a user trigger, and
 * type 3 or any other value records APP_LAUNCH_TIME before connecting. Each branch ends in
 * connect, reconnect or a heartbeat on the ConnectionManager, reading stored times from
 * ConfigStore and the shared ConnectionConfig and ReconnectPolicy state. The XML parsing hooks do
 * nothing.
 */
package push.trigger;

import app.bindservice.ConnectionManager;
import connection.ReconnectPolicy;

import push.core.ConfigStore;
import core.TimeFormat;

import config.ConnectionConfig;

import com.alipay.pushsdk.util.log.LogUtil;

import strings.StringUtil;

import org.xmlpull.v1.XmlPullParser;

public final class PushTriggerEvent extends ElementParser {
    public final int triggerType;

    /**
     * super reloads LAST_CONNECTED_TIME into ConnectionConfig.lastConnectedTime, which the
     * branches below log; code is not set by this constructor.
     */
    public PushTriggerEvent(ConnectionManager connectionManager, int type) {
        super(connectionManager);
        triggerType = type;
    }

    @Override
    public final void execute() {
        switch (triggerType) {
            case 0: {
                ConnectionManager manager = (ConnectionManager) owner;

                long createTime = 0;

                String createConnectTime = ConfigStore.getInstance(manager.context).getString("CREATE_CONNECT_TIME");
                // With no stored create time createTime stays 0, which selects a fresh connect
                // below.
                if (createConnectTime != null && createConnectTime.length() > 0) {
                    createTime = Long.parseLong(createConnectTime);
                }

                long lastConnectedTime = ConnectionConfig.lastConnectedTime;

                // Elapsed milliseconds since the last connection, used only for logging; with
                // lastConnectedTime 0 it equals the current epoch time.
                long currentTimeMillis = System.currentTimeMillis() - lastConnectedTime;

                StringBuilder sb = new StringBuilder();
                sb.append("sysTriggerEvent_onExecute isConnected=");
                sb.append(manager.isConnected());
                sb.append(", lostedTime=");
                sb.append(currentTimeMillis);
                sb.append(", lastConnectedTime=");
                sb.append(TimeFormat.format(lastConnectedTime));
                sb.append(", lastCreateConnectTime=");
                sb.append(TimeFormat.format(createTime));

                LogUtil.d(sb.toString());

                // Branches are tried in order: never created, connected, code "17", and finally
                // the retry-delay check.
                if (createTime == 0) {
                    LogUtil.d("start connect SysTriggerEvent pushtrack:" + elementName);
                    manager.connect();
                    return;
                }

                if (manager.isConnected()) {
                    LogUtil.d("submit heartbeat SysTriggerEvent pushtrack:" + elementName);
                    manager.sendHeartbeat();
                    return;
                }

                // Code "17" forces a reconnect by clearing the last-connected time in the manager
                // and in the shared static and resetting ReconnectPolicy.
                if ("17".equals(code)) {
                    LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + elementName);
                    manager.setLastConnectedTime(0L);
                    ConnectionConfig.lastConnectedTime = 0;
                    ReconnectPolicy.reset();
                    manager.reconnect();
                    return;
                }

                LogUtil.d("no connect SysTriggerEvent pushtrack:" + elementName);

                // Otherwise a reconnect starts only when nextRetryDelay is negative; a zero or
                // positive value ends the call with no action.
                if (ReconnectPolicy.nextRetryDelay < 0) {
                    LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + elementName);
                    manager.reconnect();
                }
                return;
            }
            case 1: {
                long lastConnectedTime = ConnectionConfig.lastConnectedTime;

                StringBuilder sb = StringUtil.startBuilder(System.currentTimeMillis() - lastConnectedTime,
                        "netTriggerEvent_onExecute lostedTime=", ", isConnected=");
                sb.append(((ConnectionManager) owner).isConnected());
                sb.append(", lastConnectedTime=");
                sb.append(TimeFormat.format(lastConnectedTime));
                sb.append(" pushtrack");
                sb.append(elementName);

                LogUtil.d(sb.toString());

                if (((ConnectionManager) owner).isConnected()) {
                    LogUtil.d("submit heartbeat SysTriggerNetChange pushtrack" + elementName);
                    ((ConnectionManager) owner).sendHeartbeat();
                    return;
                }

                // Not connected: the current time becomes the create time, the reconnect policy is
                // reset and a reconnect starts.
                LogUtil.d("start reconnect SysTriggerNetChange pushtrack" + elementName);
                ((ConnectionManager) owner).setCreateConnectTime(System.currentTimeMillis());
                ((ConnectionManager) owner).getClass();
                ReconnectPolicy.reset();
                ((ConnectionManager) owner).reconnect();
                return;
            }
            case 2: {
                // needsFreshConnect takes priority; otherwise the shared connectRequested flag
                // picks connect over reconnect.
                if (((ConnectionManager) owner).needsFreshConnect()) {
                    ((ConnectionManager) owner).connect();
                    LogUtil.d("usertrigger onExecute push connect pushtrack:" + elementName);
                    return;
                }

                if (ConnectionConfig.connectRequested) {
                    ((ConnectionManager) owner).connect();
                    LogUtil.d("usertrigger onExecute push connect pushtrack:" + elementName);
                } else {
                    ((ConnectionManager) owner).reconnect();
                    LogUtil.d("usertrigger onExecute push reconnect pushtrack:" + elementName);
                }
                return;
            }
            case 3:
            default: {
                ConnectionManager manager2 = (ConnectionManager) owner;
                // code must hold a decimal integer here; null or other text makes Integer.parseInt
                // throw NumberFormatException. Codes below 10 with no connection clear both stored
                // times first, e.g. "1" clears them and "12" keeps them, while APP_LAUNCH_TIME is
                // written in both branches.
                int parseInt = Integer.parseInt(code);

                int parseInt2 = Integer.parseInt("10");

                if (parseInt < parseInt2 && !manager2.isConnected()) {
                    manager2.setLastConnectedTime(0);

                    manager2.setCreateConnectTime(0);
                    LogUtil.d("clearLastConnInfo done! + pushtrack:" + elementName);
                    long currentTimeMillis = System.currentTimeMillis();
                    ConfigStore.getInstance(manager2.context).putString("APP_LAUNCH_TIME", String.valueOf(currentTimeMillis));
                } else {
                    LogUtil.d("onPreExecute Connected is true.");
                    long currentTimeMillis2 = System.currentTimeMillis();
                    ConfigStore.getInstance(manager2.context).putString("APP_LAUNCH_TIME", String.valueOf(currentTimeMillis2));
                }

                // After the bookkeeping, a live connection gets a heartbeat and otherwise a
                // connect starts.
                if (manager2.isConnected()) {
                    LogUtil.d("usertrigger onExecute cause a heartBeat pushtrack:" + elementName);
                    manager2.sendHeartbeat();
                    return;
                }

                LogUtil.d("usertrigger onExecute start connect pushtrack:" + elementName);
                manager2.connect();
                return;
            }
        }
    }

    @Override
    public Object build() {
        return null;
    }

    @Override
    public void readElement(XmlPullParser parser) {
    }

    /**
     * Type 3 needs only the network and ignores setting_notify_state; all other types use the base
     * check of both.
     */
    @Override
    public boolean canExecute() {
        switch (triggerType) {
            case 3: {
                boolean networkState = isNetworkAvailable();
                LogUtil.d("UserTrigger checkState is " + networkState);
                return networkState;
            }
            default:
                return super.canExecute();
        }
    }
}
