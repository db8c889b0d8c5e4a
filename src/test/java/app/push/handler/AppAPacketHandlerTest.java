/*
 * Robolectric tests of push packet handlers, each run against a ConnectionManager built on a
 * started NotificationService. The manager's connection is replaced by wired(), so every outgoing
 * packet stays in the writer's queue, where sent() reads it. The handlers cover heartbeat replies,
 * login results, message delivery and ack, server config and server switching. ConnectionConfig
 * fields are static and persist across tests, so setUp resets keepLiveTime and one test presets
 * heartTimeoutMs.
 */
package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.bindservice.ConnectionManager;
import app.bindservice.ServerList;
import app.packet.Message2;

import com.alipay.pushsdk.push.NotificationService;

import config.ConnectionConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import push.connection.PacketWriter;
import push.connection.PushConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import push.core.ConfigStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppAPacketHandlerTest {
    private NotificationService service;
    private ConnectionManager connection;

    @Before
    public void setUp() {
        // setupService creates the service and runs its creation lifecycle, which gives it an
        // application context and package name.
        service = Robolectric.setupService(NotificationService.class);
        connection = new ConnectionManager(service);
        connection.connection = wired();
        // keepLiveTime is static, so it is reset here before each test.
        ConnectionConfig.keepLiveTime = 30;
    }

    /** A connection that counts as connected and keeps what is sent in its writer's queue. */
    public static PushConnection wired() {
        PushConnection wired = new PushConnection(new push.connection.ConnectionConfig());
        // The input stream reads nothing and the output stream discards everything, so no bytes
        // leave the test. Only the writer's queue shows what was sent.
        wired.inputStream = new DataInputStream(InputStream.nullInputStream());
        wired.outputStream = new DataOutputStream(OutputStream.nullOutputStream());
        wired.writer = new PacketWriter(wired);
        wired.connected = true;
        return wired;
    }

    private Message2 sent() {
        // poll returns null when nothing was queued, which is how the tests assert that no reply
        // was sent.
        return (Message2) connection.connection.writer.queue.poll();
    }

    private static Message2 packet(int type, int status, String body) {
        Message2 packet = new Message2();
        packet.type = type;
        packet.status = status;
        packet.setBody(body);
        return packet;
    }

    @Test
    public void serverHeartbeatIsAnsweredWithStatusOne() {
        // A status-0 heartbeat from the server is answered with a heartbeat of status 1, and the
        // manager's heartbeat is started.
        new HeartbeatHandler(connection).handle(packet(3, 0, ""));
        Message2 reply = sent();
        assertEquals(3, reply.type);
        assertEquals(1, reply.status);
        assertNotNull(connection.heartbeat);
        // A reply from the server is not answered again.
        new HeartbeatHandler(connection).handle(packet(3, 1, ""));
        assertNull(sent());
    }

    @Test
    public void onlyResult100StartsHeartbeat() {
        // A login result of "101" leaves the heartbeat unset.
        new LoginResultHandler(connection).handle(packet(0, 0, "{\"result\":\"101\"}"));
        assertNull(connection.heartbeat);
        new LoginResultHandler(connection).handle(packet(0, 0, "{\"result\":\"100\"}"));
        assertNotNull(connection.heartbeat);
        assertTrue(connection.loggedIn);
    }

    @Test
    public void messageIsDeliveredOnceAndAlwaysAcked() {
        NotificationHandler handler = new NotificationHandler(connection);
        // bData is itself a JSON string nested inside the outer object next to the message key k.
        String body = "{\"k\":\"m1\",\"bData\":\"{\\\"title\\\":\\\"Hi\\\",\\\"content\\\":\\\"Body\\\"}\"}";
        handler.handle(packet(4, 0, body));
        // Delivery happens as a started-service intent whose action is the package name followed
        // by .push.action.MESSAGE_RECEIVED.
        Intent delivered = Shadows.shadowOf((Application) service.getApplicationContext()).getNextStartedService();
        assertEquals(service.getPackageName() + ".push.action.MESSAGE_RECEIVED", delivered.getAction());
        assertEquals("m1", delivered.getStringExtra("push_msgkey"));
        assertTrue(delivered.getStringExtra("push_msgdata").contains("Hi"));
        Message2 ack = sent();
        assertEquals(4, ack.type);
        // The ack carries only the message key.
        assertEquals("{\"k\":\"m1\"}", ack.body);
        // A repeat of the same key is acked again but not delivered twice.
        handler.handle(packet(4, 0, body));
        // No second service start is recorded for the repeated key.
        assertEquals(null, Shadows.shadowOf((Application) service.getApplicationContext()).getNextStartedService());
        assertEquals("{\"k\":\"m1\"}", sent().body);
    }

    @Test
    public void configPacketStoresServersAndBroadcastsToken() {
        String cfg = "{\"adToken\":\"tok\",\"keepLiveTime\":30,\"reconnectTime\":2,"
                + "\"serverList\":\"a:1,b:2\",\"heartTimeout\":\"5\",\"ctrlSelf\":\"false\"}";
        // ServerCfg is a JSON string quoted inside the outer JSON object, so the handler parses
        // two levels.
        new ServerConfigHandler(connection).handle(packet(14, 0, "{\"ServerCfg\":" + org.json.JSONObject.quote(cfg) + "}"));
        assertEquals("a:1,b:2", ConfigStore.getInstance(service).getString("CONNECT_SERVER_LIST"));
        // The reconnectTime of 2 in the config arrives as 120, and the heartTimeout string "5"
        // arrives as 5000 ms.
        assertEquals(120, ConnectionConfig.reconnectTime);
        assertEquals(5000, ConnectionConfig.heartTimeoutMs);
        assertFalse(ConnectionConfig.ctrlSelf);
        // The adToken is handed on in a REGISTRATION_ID service intent.
        Intent sent = Shadows.shadowOf((Application) service.getApplicationContext()).getNextStartedService();
        assertEquals(service.getPackageName() + ".push.action.REGISTRATION_ID", sent.getAction());
        assertEquals("tok", sent.getStringExtra("push_adtoken"));
    }

    @Test
    public void configPacketWithABadHeartTimeoutKeepsTheOldOneAndAppliesTheRest() {
        // A known value is set so the test can show that the bad timeout below leaves it
        // untouched.
        ConnectionConfig.heartTimeoutMs = 5000;
        // A heartTimeout of "0" is not applied, but ctrlSelf in the same config still is.
        String cfg = "{\"heartTimeout\":\"0\",\"ctrlSelf\":\"false\"}";
        new ServerConfigHandler(connection).handle(packet(14, 0, "{\"ServerCfg\":" + org.json.JSONObject.quote(cfg) + "}"));
        assertEquals(5000, ConnectionConfig.heartTimeoutMs);
        assertFalse(ConnectionConfig.ctrlSelf);
    }

    @Test
    public void switchPacketMovesToNextServerAndReconnects() {
        // Two servers on local ports 1 and 2, with the first current at the start.
        ConfigStore.getInstance(service).putString("CONNECT_SERVER_LIST", "127.0.0.1:1,127.0.0.1:2");
        PushConnection first = connection.connection;
        new ServerSwitchHandler(connection).handle(packet(2, 0, "{\"c\":1}"));
        assertEquals("127.0.0.1:2", new ServerList(service).getCurrentServer());
        // The switch disconnects the old connection and builds a new one configured for the next
        // server's port.
        assertFalse(first.isConnected2());
        assertEquals(2, connection.connection.config.port);
        // At the last server it stays, but still reconnects.
        PushConnection second = connection.connection;
        new ServerSwitchHandler(connection).handle(packet(2, 0, "{\"c\":2}"));
        assertEquals("127.0.0.1:2", new ServerList(service).getCurrentServer());
        assertTrue(second != connection.connection);
    }
}
