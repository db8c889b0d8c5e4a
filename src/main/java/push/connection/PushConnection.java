/*
 * Opens a socket to the push server, wraps its streams, and starts a reader thread and a writer
 * thread that share those streams through this object. The socket is plain, comes from the
 * configured factory, or uses TLS. Outgoing messages go through sendPacket2 into the writer's
 * bounded queue. After the writer thread sends a message with secureFlag 0, it calls
 * scheduleTimeout, which arms a daemon Timer running a HeartbeatTask unless cancelTimer runs
 * first. initConnection must follow a successful socket creation, and disconnect2 and
 * resetConnection2 both stop the threads and close the streams and the socket.
 */
package push.connection;

import com.alipay.pushsdk.util.log.LogUtil;

import static config.ConnectionConfig.heartTimeoutMs;
import static config.ConnectionConfig.lastConnectedTime;

import app.bindservice.ConnectionManager;
import app.media.signature.Logger2;
import app.packet.Message2;

import ssl.SslFactoryProvider;
import callback.ConnectionCallback;
import callback.ConnectionStatusListener;
import task.RegisterTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * This class represents a connection with the push server.
 */
public final class PushConnection extends AbstractConnection {

    public static final String logTag = LogUtil.makeLogTag(PushConnection.class);

    /**
     * Set by scheduleTimeout and cleared by cancelTimer, both while holding timerLock.
     */
    public Timer heartbeatTimer;
    public final Object timerLock = new Object();
    /**
     * Id of the last sent message that armed the heartbeat timeout.
     */
    public int pingId;

    /**
     * The network socket used to send message to and receive from the server.
     */
    public Socket socket;

    /**
     * Whether the connection is established.
     */
    public boolean connected;

    /**
     * push Packet reader and writer.
     */
    public PacketReader reader;
    public PacketWriter writer;

    public int reconnectCount;

    public PushConnection(ConnectionConfig config) {
        super(config);
    }

    /**
     * Creates a TLS-enabled socket and connects to the given host address at
     * the specified port.
     *
     * @param port the port number
     * @param host the host name
     * @return the connected TLS socket, or null on failure
     */
    public static SSLSocket createTlsSocket(int port, String host) {
        // The TCP connection is made first and TLS is layered on top of it, so a failed handshake
        // still leaves s to be closed in the catch.
        Socket s = null;
        try {
            // Proxy.NO_PROXY makes the TCP connect go straight to host, with a 15000 ms connect
            // timeout.
            s = new Socket(Proxy.NO_PROXY);
            s.connect(new InetSocketAddress(host, port), 15000);
            LogUtil.d(logTag, "tls socket tcp connect suc");
            SSLSocketFactory sslFactory = null;
            boolean useDefaultFactory = true;
            try {
                // Once downgraded is set, every later call skips the custom factory and uses the
                // platform default.
                if (!SslFactoryProvider.downgraded) {
                    sslFactory = SslFactoryProvider.getSSLSocketFactory();
                    useDefaultFactory = false;
                }
            } catch (Throwable t) {
                // fall back to the default factory from now on
                SslFactoryProvider.downgraded = true;
                LogUtil.w("ZCustSSLSocketFactory",
                        "getSSLSocketFactory Exception: " + t.toString()
                        + ", will downgrade to 'DefaultSSLSocketFactory'");
            }
            if (useDefaultFactory) {
                sslFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            }
            // A null factory leads to a null return, which connectUsingConfiguration turns into a
            // PushException.
            if (sslFactory == null) {
                return null;
            }
            // With autoClose set to true, closing the TLS socket also closes the underlying socket
            // s.
            SSLSocket sslSoc = (SSLSocket) sslFactory.createSocket(s, host, port, true);
            sslSoc.setUseClientMode(true);
            sslSoc.startHandshake();
            // The handshake alone does not check the hostname, so the default verifier compares
            // host with the session's peer; a mismatch throws into the catch below, which closes
            // s.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSoc.getSession())) {
                throw new IOException("tls hostname mismatch");
            }
            LogUtil.d(logTag, "tls socket ssl handshake suc");
            // A timeout of 0 makes reads block until data or end of stream arrives, which is what
            // the reader thread's loop waits on.
            sslSoc.setSoTimeout(0);
            return sslSoc;
        } catch (IOException e) {
            Logger2.logDebug(logTag, "create tls socket IOException");
            e.printStackTrace();
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * Performs the actual connection to the server and all subsequent initialization
     * steps using the configuration.
     *
     * @param config connection configuration.
     * @param callback callback notified once connected.
     * @throws PushException if the connection operation fails.
     */
    public final void connectUsingConfiguration(ConnectionConfig config,
                                         ConnectionCallback callback) throws PushException {
        // Only SecurityMode.required selects TLS; enabled and disabled both take a plain socket.
        boolean needSSl = (SecurityMode.required == config.securityMode);
        String host = config.host;
        int port = config.port;
        LogUtil.d(logTag, "PushConnection_connectUsingConfiguration:host=" + host + " port=" + port);
        try {
            final SocketFactory socketFactory = config.socketFactory;
            // Without a factory, a plain socket is used unless TLS is required.
            if (socketFactory == null && !needSSl) {
                socket = new Socket(host, port);
            } else if (!needSSl) {
                socket = socketFactory.createSocket(host, port);
            } else {
                LogUtil.d(logTag, "connectUsingConfiguration ssl is needed, but it can't be supported!");
                // The TLS path ignores config.socketFactory and builds its own socket.
                socket = createTlsSocket(port, host);
                if (socket == null) {
                    LogUtil.d(logTag, "create sslSocket failed");
                }
            }
            if (socket == null) {
                LogUtil.d(logTag, "connectUsingConfiguration socket is failed!");
                Exception e = new Exception("socket : null!");
                throw new PushException("create socket is failed.", e);
            } else {
                // Disables Nagle's algorithm so small push packets are sent without being held
                // back.
                socket.setTcpNoDelay(true);
                LogUtil.d(logTag, "connectUsingConfiguration socket is ready!");
                initConnection(callback);
            }
        } catch (UnknownHostException uhe) {
            String msg = "Could not connect to " + host + ":" + port + ".";
            throw new PushException(msg, uhe);
        } catch (Exception ex) {
            // This catch also receives the PushException thrown above or by initConnection, so
            // callers see a PushException whose cause is the first one.
            String errorMessage = "Error connecting to " + host + ":" + port + ".";
            throw new PushException(errorMessage, ex);
        }
    }

    /**
     * Shuts the current connection down.
     */
    public final void disconnect2() {
        LogUtil.d(logTag, "disconnect()... called!");
        // Returns without doing anything unless both reader and writer exist.
        if (reader == null || writer == null) {
            return;
        }

        LogUtil.d(logTag, "shutdown() called...");
        connected = false;
        // The heartbeat timeout is cancelled first so it cannot fire during the shutdown.
        cancelTimer();
        if (reader!=null) {
            reader.close();
        }
        if (writer != null) {
            // Setting closed and then notifying under the queue's monitor wakes a writer thread
            // waiting in nextPacket, so it sees closed and leaves its loop.
            writer.closed = true;
            synchronized(writer.queue) {
                writer.queue.notifyAll();
            }
        }
        try {
            // The 150 ms pause gives both threads a chance to leave their loops before the streams
            // and socket under them are closed.
            Thread.sleep(150);
        } catch (Exception e) {

        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            inputStream = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
            outputStream = null;
        }
        try {
            socket.close();
        } catch (Exception e) {
            // Do nothing
        }
        LogUtil.d(logTag, "shutdown()... Done!");
        // Pending packets and registered packet listeners are dropped, so handlers must be added
        // again with addPacketListener after a later connect.
        writer.connection.packetMap.clear();
        writer = null;
        reader.connection.listenerEntries.clear();
        reader = null;
        LogUtil.d(logTag, "disconnect()... done!");
    }

    public final void initConnection(ConnectionCallback callback) throws PushException {
        // The flag is true whenever either helper is missing, including after disconnect2 or
        // resetConnection2 has nulled them. Otherwise the existing reader and writer are kept and
        // only get new threads.
        boolean isFirstInitialization = reader == null || writer == null;
        try {
            // The streams must be set before the writer is built or its thread is recreated,
            // because createWriterThread copies outputStream at that moment.
            inputStream = new DataInputStream(socket.getInputStream());
            outputStream = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            throw new PushException("Error establishing connection with server.", e);
        }
        LogUtil.d(logTag, "initConnection Reader and Writer are created!");
        if (isFirstInitialization) {
            writer = new PacketWriter(this);
            reader = new PacketReader();
            reader.connection = this;
            reader.init();
        } else {
            writer.createWriterThread();
            reader.init();
        }
        writer.writerThread.start();
        reader.thread.start();
        LogUtil.d(logTag, "initConnection packetReader=" + reader.hashCode() + ", and packetWriter=" + writer.hashCode());
        LogUtil.d(logTag, "initConnection Reader and Writer are ready!");
        // The connected flag, the connected check, the listener registration and the register task
        // all act on manager.getConnection(), read again at each step, rather than on this.
        ConnectionManager manager = callback.manager;
        PushConnection connection = manager.getConnection();
        LogUtil.d(logTag, "setConnected()...isConnected=true");
        connection.connected = true;
        LogUtil.d(ConnectionCallback.logTag, "getConnection=" + manager.getConnection().hashCode());
        LogUtil.d(ConnectionCallback.logTag, "===== Connected onSuccess()=====");
        manager.notifyConnected();
        PushConnection connection2 = manager.getConnection();
        ConnectionStatusListener listener = manager.statusListener;
        CopyOnWriteArrayList<ConnectionStatusListener> listeners = connection2.listeners;
        if (!connection2.isConnected2()) {
            throw new IllegalStateException("Not connected to server.");
        }
        // The contains check keeps the status listener from being added twice across reconnects.
        if (listener != null && !listeners.contains(listener)) {
            connection2.listeners.add(listener);
        }
        ConnectionManager.log("submitRegisterTask()...");
        manager.submitTask(new RegisterTask(manager));
        // The connect time is stored both in the static lastConnectedTime and in the manager.
        lastConnectedTime = System.currentTimeMillis();
        manager.setLastConnectedTime(lastConnectedTime);
        LogUtil.d(ConnectionCallback.logTag, "onSuccess setLastConnectedTime.");

        // report address
        String address = config.host + ":" + config.port;
        callback.reporter.reportAddress(address);
    }

    public final boolean isConnected2() {
        String s = "isConnected()...called=" + connected + ", connection=" + hashCode();
        LogUtil.d(logTag, s);
        return connected;
    }

    /**
     * Called by the reader thread before each read; when socket is null, only the connected flag
     * is logged.
     */
    public final void logSocketState() {
        String s = "pocket... isConnected=" + isConnected2() +
        "socket " + (socket == null ? "" : socket.getPort() + "==" + socket.getInetAddress() + " socket is connected" + socket.isConnected());
        LogUtil.d(logTag, s);
    }

    /**
     * Sets the connection state to disconnected.
     */
    public final void resetConnection2() {
        // Unlike disconnect2, it runs even if reader or writer is missing, and it nulls every
        // field it closes. It also does not pause, and it leaves packetMap and listenerEntries
        // untouched, so registered handlers remain for the next initConnection.
        LogUtil.d(logTag, "resetConnection()...");
        if (heartbeatTimer != null) {
            cancelTimer();
        }
        if (writer!=null) {
            try {
                writer.closed = true;
                synchronized(writer.queue) {
                    writer.queue.notifyAll();
                }
            } catch (Throwable ignored) {
            }
            // Nulling writer and reader makes the next initConnection create fresh instances.
            writer = null;
        }
        if (reader!=null) {
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
            reader = null;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            inputStream = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
            outputStream = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                // Do nothing
            }
            socket = null;
        }
        connected = false;
    }

    /**
     * Send a push packet.
     *
     * @param pkt push packet.
     */
    public final void sendPacket2(Message2 pkt) {
        // When not connected, the packet is dropped with only a log entry; the exception is thrown
        // and caught here just to log it.
        LogUtil.d(logTag, "sendPacket()... isConnected=" + isConnected2());
        try {
            if (!isConnected2()) {
                throw new IllegalStateException("Have not connected to server.");
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return;
        }
        LogUtil.d(logTag, "sendPacket()... writer=" + outputStream.hashCode() + ", reader=" + inputStream.hashCode());
        LogUtil.d(logTag, "sendPacket()... packet.id=" + pkt.id);
        // Reading this.writer once into a local keeps the rest of the method on one instance even
        // if resetConnection2 nulls the field meanwhile.
        final PacketWriter writer = this.writer;
        String logTag1 = PacketWriter.logTag;
        LogUtil.d(logTag1, "sendPacket() enter... done=" + writer.closed);
        // A closed writer silently drops the packet. Otherwise put blocks while all 500 slots are
        // full, and the notifyAll below wakes a writer waiting in nextPacket.
        if (!writer.closed) {
            try {
                writer.queue.put(pkt);
            } catch (InterruptedException e) {
                LogUtil.e(e);
                return;
            }
            synchronized (writer.queue) {
                LogUtil.d(logTag1, "sendPacket queue len=" + writer.queue.size());
                writer.queue.notifyAll();
            }
        }
    }

    /**
     * Schedule a timeout checker.
     *
     * @param id packet id.
     * @param startTime packet sent time.
     */
    public final void scheduleTimeout(int id, long startTime) {

        //cancelTimer before schedule
        if (heartbeatTimer != null) {
            // Cancelling first means a new send replaces any earlier pending timeout.
            cancelTimer();
        }

        pingId = id;
        // startTime overwrites the static lastConnectedTime that initConnection also sets.
        lastConnectedTime = startTime;

        synchronized (timerLock) {
            // The daemon timer thread does not keep the process alive.
            heartbeatTimer = new Timer(true);
            HeartbeatTask task = new HeartbeatTask(this);
            // A non-positive timeout is replaced by 10000 ms and written back to the static field,
            // so later calls also use 10000.
            if (heartTimeoutMs <= 0) {
                heartTimeoutMs = 10000;
            }
            // Single-shot: the HeartbeatTask runs once after heartTimeoutMs milliseconds.
            heartbeatTimer.schedule(task, heartTimeoutMs);
        }
    }

    /**
     * Cancel a timeout checker.
     */
    public final void cancelTimer() {
        // Timer.cancel discards the pending task; nulling the field lets later callers see that
        // nothing is armed.
        synchronized (timerLock) {
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
        }
    }
}
