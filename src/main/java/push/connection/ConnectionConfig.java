package push.connection;

import javax.net.SocketFactory;

/**
 * Class to hold the configuration of a tunnel to be established.
 */
public final class ConnectionConfig implements Cloneable {

    /**
     * Server's hostname.
     */
    public String host;

    /**
     * Server's port
     */
    public int port;

    /**
     * Specifies how strict the requirements are for establishing a secure TLS connection.
     */
    public SecurityMode securityMode;

    /**
     * The factory used to create the connection socket.
     */
    public SocketFactory socketFactory;

}
