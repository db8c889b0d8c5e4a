/*
 * Robolectric tests for the security layer: SecurityManager signing with and without the security
 * SDK classes visible, the crypto module round trip, dynamic-detection commands gated by a config
 * switch, and security guard init with static-data encryption. Tests drive shared static hooks on
 * SecurityGuardManager, SecuritySdkContext, GlobalConfig and DetectionReporter, setting or
 * clearing what they read before each call.
 */
package security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;
import com.alipay.alipaysecuritysdk.modules.x.CryptoModuleRegistry;
import com.alipay.alipaysecuritysdk.modules.x.DetectionReporter;
import com.alipay.alipaysecuritysdk.modules.x.DynamicDetectingController;
import com.alipay.alipaysecuritysdk.modules.x.SecuritySdkContext;
import com.alipay.alipaysecuritysdk.modules.x.SteeCrypto;

import model.SignRequest;
import model.SignResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import sso.security.SecurityInitializer;
import sso.security.StaticDataEncryptor;

@RunWith(RobolectricTestRunner.class)
public class LibSecurityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the whole metaData bundle, so each call drops any key set earlier; a test can rely
     * on one key only.
     */
    private void meta(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = b;
    }

    /** Loads SecurityManager where neither security SDK is present, as on a device without them. */
    private static Class<?> managerWithoutSdks() throws Exception {
        ClassLoader parent = LibSecurityTest.class.getClassLoader();
        // The child loader refuses any class whose name ends in SecurityGuardManager or
        // TrustedTerminalManager, so the copy of SecurityManager it defines finds neither present.
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.endsWith(".SecurityGuardManager") || name.endsWith(".TrustedTerminalManager")) {
                    throw new ClassNotFoundException(name);
                }
                // Every other class comes from the parent, so SignRequest and SignResult are the
                // test's own types and the reflective call can take and return them.
                if (!name.equals("security.SecurityManager")) {
                    return super.loadClass(name, resolve);
                }
                // SecurityManager is defined here from its class file rather than delegated, since
                // the parent would hand back its copy, which links to the SDK classes.
                try (InputStream in = parent.getResourceAsStream("security/SecurityManager.class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }.loadClass("security.SecurityManager");
    }

    @Test
    public void clientModeSignsSha256OfSecretAndContent() throws Exception {
        meta("mpaas_appsec", "s3cret");
        SignRequest request = new SignRequest();
        request.appKey = "key";
        request.content = "a=1&b=2";
        request.signType = 4;
        // The call is reflective because this SecurityManager lives in the other loader; signType
        // 4 uses the mpaas_appsec secret.
        SignResult result = (SignResult) managerWithoutSdks().getMethod("sign", SignRequest.class).invoke(null, request);
        // Expected digest: SHA-256 over the secret, '&', then the content, giving
        // "s3cret&a=1&b=2", compared as hex.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("s3cret&a=1&b=2".getBytes(StandardCharsets.UTF_8));
        assertTrue(result.success);
        assertEquals(signing.HashUtil.toHex(digest), result.sign);
    }

    @Test
    public void securityGuardSignTypeTenKeepsBase64AndSecExceptionBecomesErrorCode() {
        meta("mpaas_security_mode", "alibaba");
        // Every secure-signature call on the guard now throws SecException with code 1202.
        SecurityGuardManager.getInstance(app).secureSignature = (ctx, auth) -> {
            throw new SecException("no key", 1202);
        };
        SignRequest b64 = new SignRequest();
        b64.signType = 10;
        b64.content = "hi";
        // signType 10 returns the Base64 of the content without the guard: "hi" becomes "aGk=".
        SignResult encoded = SecurityManager.sign(b64);
        assertTrue(encoded.success);
        assertEquals("aGk=", encoded.sign);

        SignRequest guarded = new SignRequest();
        guarded.signType = 1;
        guarded.content = "hi";
        // signSafely turns the SecException into a failed result whose errorCode is the
        // exception's number as a string.
        SignResult failed = new SecurityManager().signSafely(guarded);
        assertFalse(failed.success);
        assertEquals("1202", failed.errorCode);
    }

    @Test
    public void steeCryptoRoundTripsThroughRegistry() {
        SteeCrypto crypto = CryptoModuleRegistry.getInstance().getCryptoModule();
        byte[] sealed = crypto.encrypt("plain".getBytes(StandardCharsets.UTF_8));
        // ISO-8859-1 maps each byte to one char, so the check finds the plaintext bytes anywhere
        // in the sealed output.
        assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("plain"));
        assertArrayEquals("plain".getBytes(StandardCharsets.UTF_8), crypto.decrypt(sealed));
        assertNull(crypto.encrypt(null));
    }

    @Test
    public void dynamicDetectionRunsQueuedCommandsOnlyWhenSwitchOpen() throws Exception {
        SecuritySdkContext.getInstance().context = app;
        // A latch is used because the queued command runs off the test thread; await blocks for up
        // to 5 s.
        java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
        SecuritySdkContext.getInstance().commandExecutor = (ctx, model) -> {
            ran.countDown();
            return 0;
        };
        DetectionReporter.REPORTS.clear();
        // With the switch's "open" at "0" the command is not run; the first report carries 3009 at
        // index 3.
        GlobalConfig.SWITCHES.put("edge_djy_dynamic_detecting_controller_switch", "{\"open\":\"0\"}");
        DynamicDetectingController.getInstance().handleCommands("app", "[{\"cmd\":1,\"trace\":\"t1\"}]", "caller");
        assertEquals(3009, DetectionReporter.REPORTS.get(0)[3]);

        // Without the switch entry the command reaches commandExecutor and counts the latch down.
        GlobalConfig.SWITCHES.remove("edge_djy_dynamic_detecting_controller_switch");
        DynamicDetectingController.getInstance().handleCommands("app", "[{\"cmd\":1,\"trace\":\"t1\"}]", "caller");
        assertTrue(ran.await(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void securityGuardInitAndStaticEncryption() throws Exception {
        SecurityGuardManager.initListeners.clear();
        // needsInit is set so init runs; it must register one listener and clear the flag.
        SecurityInitializer.needsInit = true;
        SecurityInitializer.initSecurityGuard(new ContextWrapper(app));
        assertEquals(1, SecurityGuardManager.initListeners.size());
        assertFalse(SecurityInitializer.needsInit);

        SecurityGuardManager sg = SecurityGuardManager.getInstance(app);
        // Index 0 yields "appkey0" and the stub encrypt returns key:data, so "appkey0:v" shows the
        // key used for "v".
        sg.staticDataStore = (index, auth) -> index == 0 ? "appkey0" : null;
        sg.staticDataEncrypt = (mode, key, data, auth) -> (key + ":" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        StaticDataEncryptor encryptor = new StaticDataEncryptor();
        encryptor.context = new ContextWrapper(app);
        assertEquals("appkey0:v", new String(encryptor.encryptStatic("v".getBytes(StandardCharsets.UTF_8), null), StandardCharsets.UTF_8));
        // Empty input yields null.
        assertNull(encryptor.encryptStatic(new byte[0], null));
    }
}
