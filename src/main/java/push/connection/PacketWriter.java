package push.connection;

import com.alipay.pushsdk.util.log.LogUtil;

import app.packet.PacketHeader;

import java.io.DataOutputStream;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Push Packet writer.
 */
public final class PacketWriter {

    public static final String logTag = LogUtil.makeLogTag(PacketWriter.class);

    public WorkerThread writerThread;

    /**
     * The writer thread exits when this is true.
     */
    public boolean closed;

    /**
     * The client connection.
     */
    public final PushConnection connection;

    /**
     * The send queue of push packets.
     */
    public final ArrayBlockingQueue<Object> queue;

    /**
     * The writer used to send outgoing packets.
     */
    public DataOutputStream outputStream;

    public PacketWriter(PushConnection connection) {
        System.currentTimeMillis();
        // A fair queue capped at 500 packets. put in sendPacket2 blocks while it is full.
        this.queue = new ArrayBlockingQueue<Object>(500, true);
        this.connection = connection;
        createWriterThread();
    }

    /**
     * Copies the connection's current outputStream, so new streams must be assigned first. The
     * thread is created but not started.
     */
    public final void createWriterThread() {
        AbstractConnection baseConnection = this.connection;
        outputStream = baseConnection.outputStream;
        this.closed = false;
        writerThread = new WorkerThread(1, this);
        writerThread.setName("Packet Writer (" + baseConnection.connectionId + ")");
        writerThread.setDaemon(true);
    }

    /**
     * get the next packet to be write next.
     *
     * @return the next packet, or null once the writer is closed.
     */
    public final PacketHeader nextPacket() {
        PacketHeader packet = null;
        // A packet is polled first and the thread waits only when the queue is empty. sendPacket2,
        // disconnect2 and resetConnection2 call notifyAll on the same monitor. The method returns
        // null only after closed is set.
        while (!closed && ((packet= (PacketHeader)queue.poll()) == null)) {
            try {
                synchronized (queue) {
                    if (!closed && queue.isEmpty()) {
                        queue.wait();
                    }
                    LogUtil.d(logTag, "nextPacket queue len=" + queue.size());
                }
            } catch (InterruptedException ie) {
                // Do nothing
            }
        }
        return packet;
    }
}
