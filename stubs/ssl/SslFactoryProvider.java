// Stand-in for the mPaaS custom SSL socket factory provider, handing on to the platform SSLContext.
package ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SslFactoryProvider {
    public static volatile boolean downgraded;

    public static SSLSocketFactory getSSLSocketFactory() throws NoSuchAlgorithmException {
        return SSLContext.getDefault().getSocketFactory();
    }
}
