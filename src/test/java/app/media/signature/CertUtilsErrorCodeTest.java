/*
 * Checks that CertUtils.certErrorCode maps an invalid path, not-yet-valid and expired
 * certificates, and an unverified peer to codes 15 through 18, and any other exception to -1.
 */
package app.media.signature;

import static org.junit.Assert.assertEquals;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;

public class CertUtilsErrorCodeTest {
    @Test
    public void certificateFailuresMapToTransportCodes() {
        assertEquals(15, CertUtils.certErrorCode(new CertPathValidatorException()));
        assertEquals(16, CertUtils.certErrorCode(new CertificateNotYetValidException()));
        assertEquals(17, CertUtils.certErrorCode(new CertificateExpiredException()));
        assertEquals(18, CertUtils.certErrorCode(new SSLPeerUnverifiedException("x")));
        // Any exception not in the four handled types gives -1.
        assertEquals(-1, CertUtils.certErrorCode(new RuntimeException()));
    }
}
