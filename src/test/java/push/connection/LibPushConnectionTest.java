/*
 * Runs a PushConnection against a plain ServerSocket on loopback and checks the packet exchange in
 * both directions. After connecting, the peer reads the client's first packet and writes one
 * packet back by hand. It then receives a ping the client sends, and the test waits for the client
 * to record the ping id and start its heartbeat timer before disconnecting. The read helper and
 * the hand-written packet share one framing: a 14-byte header whose bytes 2 to 5 hold the body
 * length as a big-endian int. A second test checks trigger descriptions, the shape of the client
 * id and an empty push config.
 */
package push.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bindservice.ConnectionManager;
import app.packet.Message2;

import callback.ConnectionCallback;

import com.alipay.pushsdk.push.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.core.ClientIdManager;
import push.core.PushConfigLoader;
import push.trigger.ElementParser;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

@RunWith(RobolectricTestRunner.class)
public class LibPushConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectionExchangesPacketsWithLoopbackServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 suffices for the single
        // client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectionConfig config = new ConnectionConfig();
            config.host = "127.0.0.1";
            config.port = server.getLocalPort();
            // Security is disabled, so the default socket factory gives a plain TCP stream that
            // the test can read directly.
            config.securityMode = SecurityMode.disabled;
            config.socketFactory = SocketFactory.getDefault();
            ConnectionManager manager = new ConnectionManager(Robolectric.buildService(NotificationService.class).create().get());
            PushConnection connection = new PushConnection(config);
            manager.connection = connection;
            LinkedBlockingQueue<Message2> received = new LinkedBlockingQueue<>();
            connection.addPacketListener(received::add);
            String[] reported = new String[1];

            // The callback records the address it connected to, which is checked below as
            // host:port.
            connection.connectUsingConfiguration(config, new ConnectionCallback(manager, address -> reported[0] = address));
            Socket peer = server.accept();
            assertTrue(manager.isConnected());
            assertEquals("127.0.0.1:" + config.port, reported[0]);
            DataInputStream peerIn = new DataInputStream(peer.getInputStream());
            // The client's first packet has first byte 0x40 and a body that includes clientId.
            assertTrue(read(peerIn, 0x40).contains("clientId"));

            byte[] payload = "hi".getBytes(StandardCharsets.UTF_8);
            OutputStream out = peer.getOutputStream();
            // Header bytes 2 to 5 are 0, 0, 0, 2, a body length of 2 that matches the two bytes of
            // hi; the listener receives the packet as type 5.
            out.write(new byte[] {0x45, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0});
            out.write(payload);
            out.flush();
            Message2 in = received.poll(5, TimeUnit.SECONDS);
            assertEquals(5, in.type);
            assertEquals("hi", in.body);

            Message2 ping = new Message2();
            ping.type = 4;
            ping.id = 7;
            ping.setData("{\"k\":1}");
            // The peer reads the ping back with first byte 0x44 and its JSON body unchanged.
            connection.sendPacket2(ping);
            assertEquals("{\"k\":1}", read(peerIn, 0x44));
            // The id and timer are set off the calling thread, so the loop waits up to 50 times at
            // 20 ms.
            for (int i = 0; i < 50 && (connection.pingId != 7 || connection.heartbeatTimer == null); i++) {
                Thread.sleep(20);
            }
            assertEquals(7, connection.pingId);
            assertNotNull(connection.heartbeatTimer);

            connection.disconnect2();
            assertFalse(connection.isConnected2());
            // Disconnecting also cancels the heartbeat timer and clears the field.
            assertNull(connection.heartbeatTimer);
            peer.close();
        }
    }

    /** Reads one packet of the given first header byte and returns its body. */
    private static String read(DataInputStream in, int first) throws Exception {
        // readFully blocks until the whole header has arrived, or throws if the stream ends first.
        byte[] header = new byte[14];
        in.readFully(header);
        assertEquals(first, header[0]);
        byte[] body = new byte[java.nio.ByteBuffer.wrap(header, 2, 4).getInt()];
        in.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    @Test
    public void triggerCodesAreNamedAndClientIdHasTwoParts() {
        // Code 14 maps to its constant name, followed by the code and a trailing space.
        assertEquals("TRIGER_SERVICE_NETSTATE 14 ", ElementParser.triggerDescription("14"));

        String id = ClientIdManager.getInstance(app).clientId;
        // The id is two alphanumeric halves joined by a pipe, either both 32 or both 15 characters
        // long.
        assertTrue(id, id.matches("[A-Za-z0-9]{32}\\|[A-Za-z0-9]{32}|[A-Za-z0-9]{15}\\|[A-Za-z0-9]{15}"));
        // The assertion expects a fresh app to load an empty push config.
        assertTrue(PushConfigLoader.getConfig(app).isEmpty());
    }
}
