// Stand-in for the mPaaS push SDK's self-channel connection manager (obfuscated name).
package app.bindservice;

import app.packet.Message2;
import app.push.handler.HeartbeatHandler;
import app.push.handler.LoginResultHandler;
import app.push.handler.NotificationHandler;
import app.push.handler.ServerConfigHandler;
import app.push.handler.ServerSwitchHandler;

import callback.ConnectionCallback;

import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.util.log.LogUtil;

import connection.ReconnectPolicy;

import push.connection.ConnectionConfig;
import push.connection.PushConnection;
import push.connection.PushException;
import push.connection.SecurityMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.rallaro.ProxySocketFactory;

/** Connects to the current server of the ServerList, hands packets to its handlers and sends through the connection. */
public class ConnectionManager {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "mpush.ConnectionManager");
        thread.setDaemon(true);
        return thread;
    });
    public final NotificationService context;
    public volatile boolean loggedIn;
    public volatile PushConnection connection;
    public final callback.ConnectionStatusListener statusListener = this::connectionClosedOnError;
    /** The next heartbeat; each schedule replaces it. */
    public volatile ScheduledFuture<?> heartbeat;

    public ConnectionManager(NotificationService context) {
        this.context = context;
    }

    public void setLastActiveTime(long time) {
    }

    public ConnectionManager getSender() {
        return this;
    }

    public void send(Message2 packet) {
        PushConnection current = connection;
        if (current != null) {
            current.sendPacket2(packet);
        }
    }

    /** Sends a heartbeat after the server's keep-alive time; none is set until the server sends one. */
    public synchronized void scheduleHeartbeat() {
        if (heartbeat != null) {
            heartbeat.cancel(false);
        }
        int seconds = config.ConnectionConfig.keepLiveTime;
        heartbeat = seconds > 0 ? EXECUTOR.schedule(this::sendHeartbeat, seconds, TimeUnit.SECONDS) : null;
    }

    public static void log(String msg) {
        LogUtil.d("mpush.ConnectionManager", msg);
    }

    public PushConnection getConnection() {
        return connection;
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected2();
    }

    public boolean needsFreshConnect() {
        return connection == null;
    }

    /** Opens a connection to the current server ("host:port") on the manager's thread. */
    public void connect() {
        String server = new ServerList(context).getCurrentServer();
        int colon = server.lastIndexOf(':');
        if (colon <= 0) {
            log("connect: no server");
            return;
        }
        ConnectionConfig config = new ConnectionConfig();
        config.host = server.substring(0, colon);
        config.port = Integer.parseInt(server.substring(colon + 1));
        config.securityMode = SecurityMode.disabled;
        config.socketFactory = new ProxySocketFactory();
        PushConnection next = new PushConnection(config);
        next.addPacketListener(new LoginResultHandler(this));
        next.addPacketListener(new HeartbeatHandler(this));
        next.addPacketListener(new NotificationHandler(this));
        next.addPacketListener(new ServerConfigHandler(this));
        next.addPacketListener(new ServerSwitchHandler(this));
        connection = next;
        setCreateConnectTime(System.currentTimeMillis());
        EXECUTOR.execute(() -> {
            try {
                next.connectUsingConfiguration(config, new ConnectionCallback(this, new ServerList(context)::setCurrentServer));
            } catch (PushException e) {
                log("connect failed: " + e.getMessage());
            }
        });
    }

    public void sendHeartbeat() {
        Message2 ping = new Message2();
        ping.type = 3;
        ping.setBody("");
        send(ping);
    }

    public void notifyConnected() {
        ReconnectPolicy.reset();
    }

    public void submitTask(Runnable task) {
        EXECUTOR.execute(task);
    }

    public void setLastConnectedTime(long time) {
        push.core.ConfigStore.getInstance(context).putString("LAST_CONNECTED_TIME", String.valueOf(time));
    }

    public void setCreateConnectTime(long time) {
        push.core.ConfigStore.getInstance(context).putString("CREATE_CONNECT_TIME", String.valueOf(time));
    }

    /** A connection error (a reader that ended, a heartbeat timeout) drops the connection; a system trigger reconnects. */
    private void connectionClosedOnError(Exception error) {
        log("connection closed on error: " + error.getMessage());
        PushConnection current = connection;
        if (current != null) {
            current.resetConnection2();
        }
        context.trigger(0, "16");
    }

    public void reconnect() {
        PushConnection old = connection;
        if (old != null) {
            old.resetConnection2();
        }
        connect();
    }
}
