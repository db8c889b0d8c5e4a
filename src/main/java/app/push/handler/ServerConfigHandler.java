/*
 * Handles type 14 server configuration packets. The body's "ServerCfg" text is passed to
 * parseConfig. That method stores an ad token and notifies the app, and it writes connection
 * timing and control settings into the static ConnectionConfig. It can also replace the stored
 * server list. Unlike the other handlers, this one does not refresh the activity times.
 */
package app.push.handler;

import config.ConnectionConfig;

import android.content.Context;
import android.content.Intent;

import app.bindservice.ConnectionManager;
import app.packet.Message2;
import push.core.ConfigStore;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigHandler implements PacketHandler {

    public static final String TAG = LogUtil.makeLogTag(ServerConfigHandler.class);
    public final ConnectionManager connection;

    public ServerConfigHandler(ConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public final void handle(Message2 packet) {
        if (packet.type == 14) {
            String cfgJsonStr = packet.body;

            try {
                JSONObject cfgJson = new JSONObject(cfgJsonStr);
                // optString returns the value as text, so ServerCfg can be either a nested object
                // or a JSON string. A missing key gives empty text, which fails to parse in
                // parseConfig and is logged there.
                String serverCfg = cfgJson.optString("ServerCfg");
                LogUtil.d(TAG, "processPacket() ServerCfg=" + serverCfg);
                parseConfig(serverCfg);
            } catch (JSONException e) {
                LogUtil.e(e);
            }

        }
    }

    /**
     * Fields are applied in order, and a JSONException stops the rest. A bad heartTimeout is
     * skipped, keeping the previous value, and the remaining fields are still applied.
     */
    public final void parseConfig(String cfgJsonStr) {
        try {
            JSONObject serverCfgJson = new JSONObject(cfgJsonStr);

            String appToken = serverCfgJson.optString("adToken");
            if (appToken != null && appToken.length() > 0) {
                // The token is saved through PushAppInfo first, and then a service is started with
                // it. For package com.example.app the action is
                // com.example.app.push.action.REGISTRATION_ID, and the package name is also set as
                // the category and target package.
                NotificationService service = connection.context;
                new PushAppInfo(service).setAppToken(appToken);
                Context context = connection.context;
                String action = context.getPackageName() + ".push.action.REGISTRATION_ID";
                Intent intent = new Intent(action);
                intent.setPackage(context.getPackageName());
                intent.putExtra("push_adtoken", appToken);
                intent.addCategory(context.getPackageName());
                OreoServiceUnlimited.startService(context, intent);
                LogUtil.d(TAG, "CfgPacketListenerImpl startService with appToken=" + appToken
                    + " action:" + intent.getAction());
            }
            // optInt falls back to 0, so a missing key overwrites the previous value with 0.
            // reconnectTime arrives in minutes and is stored in seconds, for example 5 becomes
            // 300.
            ConnectionConfig.keepLiveTime = serverCfgJson.optInt("keepLiveTime");
            ConnectionConfig.reconnectTime = serverCfgJson.optInt("reconnectTime") * 60;
            String serverList = serverCfgJson.optString("serverList");

            // A new server list resets the stored server info and counter
            if (serverList != null && serverList.length() > 0) {
                NotificationService service = connection.context;
                ConfigStore.getInstance(service).putString("CONNECT_SERVER_LIST", serverList);
                ConfigStore store = ConfigStore.getInstance(service);
                // Clearing the server info and setting the counter to "0" starts selection over on
                // the new list instead of keeping an index from the old one.
                store.putString("CONNECT_SERVER_INFO", "");
                store.putString("CONNECT_SERVER_CNT", "0");
            }

            String heartTimeoutMs = serverCfgJson.optString("heartTimeout");

            if (heartTimeoutMs != null && heartTimeoutMs.length() > 0) {
                // The value is in seconds: 30 becomes 30000 ms. Non-numeric text or a value of 0
                // or less is ignored instead of being stored.
                try {
                    int heartTimeout = Integer.parseInt(heartTimeoutMs);
                    if (heartTimeout > 0) {
                        ConnectionConfig.heartTimeoutMs = heartTimeout * 1000;
                    }
                } catch (NumberFormatException e) {
                    LogUtil.d(TAG, "parseConfig() invalid heartTimeout=" + heartTimeoutMs);
                }
            }

            final String ctrlSelfStr = serverCfgJson.optString("ctrlSelf");
            // Only the text "false", in any case, turns the flag off. A missing key or values such
            // as "0" turn it back on, so it is reset by every config rather than kept.
            if (ctrlSelfStr != null && ctrlSelfStr.equalsIgnoreCase("false")) {
                ConnectionConfig.ctrlSelf = false;
            } else {
                ConnectionConfig.ctrlSelf = true; // default
            }

            final String ctrlAlwaysStr = serverCfgJson.optString("ctrlAlways");
            // This follows the same rule as ctrlSelf: only a case-insensitive "false" disables it,
            // and anything else enables it again.
            if (ctrlAlwaysStr != null && ctrlAlwaysStr.equalsIgnoreCase("false")) {
                ConnectionConfig.ctrlAlways = false;
            } else {
                ConnectionConfig.ctrlAlways = true; // default true
            }

            LogUtil.d(TAG, "parseCfgLinkHold" +
                " ctrlAlways=" + ConnectionConfig.ctrlAlways +
                ", ctrlSelf=" + ConnectionConfig.ctrlSelf
            );

            LogUtil.d(TAG, "parseCfgLinkHold() reconnectTime="
                + ConnectionConfig.reconnectTime + "s"
                + ", keepLiveTime="
                + ConnectionConfig.keepLiveTime + "s"
                + ", serverList=" + serverList
            );
        } catch (JSONException e) {
            LogUtil.e(e);
        }
    }
}
