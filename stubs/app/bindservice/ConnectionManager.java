// Stand-in for the mPaaS push SDK's self-channel connection manager (obfuscated name).
package app.bindservice;

import app.packet.Message2;

import com.alipay.pushsdk.push.NotificationService;

import java.util.concurrent.LinkedBlockingQueue;

public class ConnectionManager {
    public final NotificationService context;
    public volatile boolean loggedIn;
    public volatile long lastActiveTime;
    /** Packets handed to the sender, drained by the connection's writer. */
    public final LinkedBlockingQueue<Message2> outgoing = new LinkedBlockingQueue<>();
    public volatile int heartbeatsScheduled;
    public volatile int reconnects;

    public ConnectionManager(NotificationService context) {
        this.context = context;
    }

    public void setLastActiveTime(long time) {
        lastActiveTime = time;
    }

    public ConnectionManager getSender() {
        return this;
    }

    public void send(Message2 packet) {
        outgoing.add(packet);
    }

    public void scheduleHeartbeat() {
        heartbeatsScheduled++;
    }

    public push.connection.PushConnection connection;
    public callback.ConnectionStatusListener statusListener;
    public final java.util.List<Runnable> tasks = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile int connects;
    public volatile int heartbeatsSent;
    public volatile int connectedNotices;

    public static void log(String msg) {
        android.util.Log.d("mpush.ConnectionManager", msg);
    }

    public push.connection.PushConnection getConnection() {
        return connection;
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected2();
    }

    public boolean needsFreshConnect() {
        return connection == null;
    }

    public void connect() {
        connects++;
    }

    public void sendHeartbeat() {
        heartbeatsSent++;
    }

    public void notifyConnected() {
        connectedNotices++;
    }

    public void submitTask(Runnable task) {
        tasks.add(task);
    }

    public void setLastConnectedTime(long time) {
        push.core.ConfigStore.getInstance(context).putString("LAST_CONNECTED_TIME", String.valueOf(time));
    }

    public void setCreateConnectTime(long time) {
        push.core.ConfigStore.getInstance(context).putString("CREATE_CONNECT_TIME", String.valueOf(time));
    }

    public void reconnect() {
        reconnects++;
    }
}
