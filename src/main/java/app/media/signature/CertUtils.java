/*
 * Checks whether an installed package is signed with a fixed debug certificate subject, and maps
 * certificate and TLS peer exceptions to integer codes. The signature check parses each package
 * signature as an X.509 certificate and records a match in a shared static flag.
 */
package app.media.signature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.auth.x500.X500Principal;

public abstract class CertUtils {
    public static final X500Principal DEBUG_DN = new X500Principal("CN=dev,OU=Alipay,O=Alipay,L=HangZhou,ST=ZheJiang,C=CN");

    /**
     * Stays null until isDebugSigned finds a match; this code only ever sets it to TRUE, so a
     * false result leaves any earlier value unchanged.
     */
    public static Boolean debugCertMatched = null;

    public static boolean isDebugSigned(PackageManager packageManager, String packageName)
            throws CertificateException, PackageManager.NameNotFoundException {

        PackageInfo packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // A package with no signatures returns false without creating the certificate factory.
        if (signatures != null && signatures.length > 0) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // Returns on the first matching signature, so later signatures are not parsed; bytes
            // that do not parse as X.509 throw CertificateException out of the method.
            for (Signature signature : signatures) {
                ByteArrayInputStream bais = new ByteArrayInputStream(signature.toByteArray());
                X509Certificate certificate = (X509Certificate) factory.generateCertificate(bais);
                if (certificate.getSubjectX500Principal().equals(DEBUG_DN)) {
                    Logger2.logInfo("CertUtils", " SubjectX500Principal is DEBUG_DN.");
                    debugCertMatched = Boolean.TRUE;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The instanceof checks run in order, so a subclass of a listed exception gets that
     * exception's code; any other throwable, including null, yields -1.
     */
    public static final int certErrorCode(Throwable t) {
        if (t instanceof CertPathValidatorException) {
            return 15;
        } else if (t instanceof CertificateExpiredException) {
            return 17;
        } else if (t instanceof CertificateNotYetValidException) {
            return 16;
        } else if (t instanceof SSLPeerUnverifiedException) {
            return 18;
        }
        return -1;
    }
}
