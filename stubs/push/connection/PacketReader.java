// Stand-in for the mPaaS push SDK's packet reader: splits the byte stream into packets and hands each to the registered handlers.
package push.connection;

import com.alipay.pushsdk.util.log.LogUtil;

import app.packet.Message2;
import app.push.handler.PacketHandler;

import callback.ConnectionStatusListener;

import java.nio.charset.StandardCharsets;

public final class PacketReader {
    public PushConnection connection;
    public WorkerThread thread;
    public volatile boolean done;

    public static void log(String msg) {
        LogUtil.d("mpush.PacketReader", msg);
    }

    public void init() {
        done = false;
        thread = new WorkerThread(0, this);
        thread.setName("Packet Reader (" + connection.connectionId + ")");
        thread.setDaemon(true);
    }

    public void close() {
        done = true;
    }

    /** Parses whole packets from data[0, total) and returns how many bytes they used. */
    public int parse(int total, byte[] data) {
        int pos = 0;
        while (total - pos >= 2) {
            int type = data[pos] & 0x3F;
            int flags = data[pos + 1] & 0xFF;
            int header = type == 3 ? 2 : 14;
            if (total - pos < header) {
                break;
            }
            int length = 0;
            if (type != 3) {
                for (int i = 2; i < 6; i++) {
                    length = (length << 8) | (data[pos + i] & 0xFF);
                }
            }
            if (total - pos < header + length) {
                break;
            }
            Message2 packet = new Message2();
            packet.type = type;
            packet.ackFlag = flags >> 7 & 1;
            packet.compressedFlag = flags >> 6 & 1;
            packet.secureFlag = flags >> 5 & 1;
            packet.sequence = flags >> 4 & 1;
            packet.setData(new String(data, pos + header, length, StandardCharsets.UTF_8));
            pos += header + length;
            for (PacketHandler handler : connection.listenerEntries.keySet()) {
                handler.handle(packet);
            }
        }
        return pos;
    }

    public void reportError(PushException e) {
        done = true;
        for (ConnectionStatusListener listener : connection.listeners) {
            listener.connectionClosedOnError(e);
        }
    }
}
