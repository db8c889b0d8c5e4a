// Stand-in for the mPaaS push server's self-channel end: a TCP server on loopback speaking the connection's packets.
package push.connection;

import app.packet.Message2;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a login (type 0) with its keep-alive config (type 14) and result 100, answers a client's
 * heartbeat (type 3; the client answers that answer, which is not answered again) and pushes
 * messages (type 4, {"k", "bData"}). What it receives goes to received: "login", "heartbeat",
 * "heartbeat reply", "ack KEY".
 */
public final class PushServer implements Closeable {
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final ServerSocket server;
    private volatile Socket client;

    public PushServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "push-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** "host:port", for the setting push.server. */
    public String address() {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    private void accept() {
        try {
            while (true) {
                Socket next = server.accept();
                client = next;
                Thread reader = new Thread(() -> serve(next), "push-server-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // close() ends the server
        }
    }

    private void serve(Socket socket) {
        int repliesOwed = 0;
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            for (int first; (first = in.read()) >= 0; ) {
                int type = first & 0x3F;
                in.readUnsignedByte();
                byte[] body = new byte[0];
                if (type != 3) {
                    byte[] rest = new byte[12];
                    in.readFully(rest);
                    body = new byte[ByteBuffer.wrap(rest).getInt()];
                    in.readFully(body);
                }
                if (type == 0) {
                    received.add("login");
                    String config = new JSONObject().put("keepLiveTime", 60).put("heartTimeout", 90).toString();
                    send(s, 14, new JSONObject().put("ServerCfg", config).toString());
                    send(s, 0, "{\"result\":\"100\"}");
                } else if (type == 3 && repliesOwed > 0) {
                    repliesOwed--;
                    received.add("heartbeat reply");
                } else if (type == 3) {
                    received.add("heartbeat");
                    repliesOwed++;
                    send(s, 3, "");
                } else if (type == 4) {
                    received.add("ack " + new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("k"));
                }
            }
        } catch (IOException | JSONException gone) {
            // the client went away
        }
    }

    /** Pushes a message (the SDK's bData JSON) under key to the latest client; false when none is connected. */
    public boolean push(String data, String key) throws IOException, JSONException {
        Socket current = client;
        if (current == null || current.isClosed()) {
            return false;
        }
        send(current, 4, new JSONObject().put("k", key).put("bData", data).toString());
        return true;
    }

    private static void send(Socket socket, int type, String body) throws IOException {
        Message2 packet = new Message2();
        packet.type = type;
        packet.setBody(body);
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(packet.encode());
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket current = client;
        if (current != null) {
            current.close();
        }
    }
}
