package push.connection;

import com.alipay.pushsdk.util.log.LogUtil;

import app.push.handler.PacketHandler;
import callback.ConnectionStatusListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract Connection.
 *
 */
public abstract class AbstractConnection {

    /**
     * Source of connection IDs.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Push Tunnel Config
     */
    public final ConnectionConfig config;

    /**
     * listeners for connection status
     */
    public final CopyOnWriteArrayList<ConnectionStatusListener> listeners = new CopyOnWriteArrayList<ConnectionStatusListener>();

    /**
     * From/to server raw data stream.
     */
    public DataInputStream inputStream;
    public DataOutputStream outputStream;

    /**
     * Registered push listeners.
     */
    public final ConcurrentHashMap<PacketHandler, ListenerHolder> listenerEntries = new ConcurrentHashMap<PacketHandler, ListenerHolder>();

    /**
     * Cleared together with listenerEntries when PushConnection.disconnect2 completes.
     */
    public final ConcurrentHashMap<Object, Object> packetMap = new ConcurrentHashMap<Object, Object>();

    /**
     * connection ID
     */
    public final int connectionId;

    public AbstractConnection(ConnectionConfig config) {
        this.config = config;
        // Each instance takes the next value from the shared counter, so IDs are distinct within
        // the process and start at 0.
        this.connectionId = idCounter.getAndIncrement();
    }

    /**
     * Registers a listener for push packets. A listener that is already
     * registered is replaced.
     *
     * @param listener packet listener.
     */
    public final void addPacketListener(PacketHandler listener) {
        // The check runs before the map is touched, and ConcurrentHashMap refuses null keys
        // anyway.
        if (listener == null) {
            throw new NullPointerException("Packet listener is null.");
        }
        ListenerHolder holder = new ListenerHolder();
        holder.listener = listener;
        // The listener itself is the key, so registering it again replaces its holder instead of
        // adding a second entry.
        listenerEntries.put(listener, holder);
        LogUtil.d("Connection","packageListener in the list is "+listenerEntries.size());
    }

}
