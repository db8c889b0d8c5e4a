/*
 * Makes plain TCP sockets. The two methods without a local address open the socket with
 * Proxy.NO_PROXY and connect it themselves, closing it if the connect fails. The two methods with
 * a local address build the socket with the standard Socket constructors, which connect at once.
 */
package net.rallaro;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * Socket factory whose sockets without a local binding bypass any proxy.
 */
public final class ProxySocketFactory extends SocketFactory {
    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        // The socket is created unconnected, so the connect below can be given a timeout. The
        // socket is then closed by hand if that connect fails.
        Socket socket = new Socket(Proxy.NO_PROXY);
        try {
            // The connect waits at most 15000 ms (15 seconds). InetSocketAddress resolves the host
            // name when it is built. If the name cannot be resolved, connect throws
            // UnknownHostException, which the catch below handles like any other IOException.
            socket.connect(new InetSocketAddress(host, port), 15000);
        } catch (IOException e) {
            // Closing before rethrowing releases the socket, because the caller never gets a
            // reference to it on failure.
            socket.close();
            throw e;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return new Socket(host, port, localHost, localPort);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = new Socket(Proxy.NO_PROXY);
        try {
            // With no timeout given, this connect blocks until it succeeds or the system reports a
            // failure. This differs from the 15-second limit used for host names.
            socket.connect(new InetSocketAddress(host, port));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return new Socket(address, port, localAddress, localPort);
    }
}
