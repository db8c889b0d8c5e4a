/*
 * Checks several library pieces in isolation under Robolectric. The keystore test installs the
 * AndroidKeyStore provider, creates an AES-GCM key by URI and round-trips data with associated
 * data. It also checks that KeysetHolder validates its builder. The other tests confirm that the
 * player loader and the licence check stay inert here, and that random sources and thread-local
 * factories hand out the expected objects. The last test checks that BackendRegistry caches a
 * known backend and returns null for an unknown name.
 */
package crypto.keystore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.rtc.RtcRegistry;

import com.aliyun.common.LicenseCheckTask;
import com.aliyun.loader.MediaLoaderV2;
import com.aliyun.loader.PreloadTask;
import com.renvovan.player.utils.webVtt.WebVttDialogue;
import com.renvovan.player.utils.webVtt.WebVttHeader;
import com.renvovan.player.utils.webVtt.WebVttUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import random.RandomSourceHolder;
import random.ThreadLocalFactory;
import random.ThreadLocalRandomProvider;

import transport.backend.BackendConfig;
import transport.backend.BackendRegistry;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class LibLibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keystoreKeyIsAes256GcmAndKeysetHolderOpensPreferences() throws Exception {
        // The provider must be installed before AndroidKeystore can create or load keys.
        keystore.AndroidKeyStoreProvider.install();
        String uri = "android-keystore://lib_master";
        // Creation reports true the first time; the second call finds the key and returns false.
        assertTrue(AndroidKeystore.generateKeyIfAbsent(uri));
        assertFalse(AndroidKeystore.generateKeyIfAbsent(uri));
        AesGcmCipher aead = new AndroidKeystore().getAead(uri);
        byte[] aad = "ctx".getBytes(StandardCharsets.UTF_8);
        // The associated data is bound to the ciphertext, so decrypt must be given the same bytes.
        byte[] sealed = aead.encrypt("secret".getBytes(StandardCharsets.UTF_8), aad);
        assertArrayEquals("secret".getBytes(StandardCharsets.UTF_8), aead.decrypt(sealed, aad));
        try {
            // Empty associated data differs from ctx, so authentication fails with a
            // GeneralSecurityException.
            aead.decrypt(sealed, new byte[0]);
            fail("wrong associated data must not decrypt");
        } catch (GeneralSecurityException expected) {
        }
        try {
            new AndroidKeystore().getAead("android-keystore://absent");
            fail("a missing key must not give a cipher");
        } catch (GeneralSecurityException expected) {
        }

        RtcRegistry builder = new RtcRegistry();
        builder.context = app;
        builder.prefFileName = "keysets";
        try {
            // With keysetName unset, the constructor throws IllegalArgumentException.
            new KeysetHolder(builder);
            fail("keysetName is required");
        } catch (IllegalArgumentException expected) {
        }
        builder.keysetName = "main";
        // No keyset is stored under main in the keysets file yet, so keyset stays null.
        assertNull(new KeysetHolder(builder).keyset);
    }

    @Test
    public void playerLibrariesStayInactiveWithoutNativeCodeAndLicenceIsRefused() {
        // Without native code, addTask returns null and cancelTask returns without throwing.
        assertNull(MediaLoaderV2.getInstance().addTask(new PreloadTask(), null));
        MediaLoaderV2.getInstance().cancelTask("x");
        assertNotNull(WebVttUtils.parseWebVttHeader("WEBVTT\n\n"));
        assertNotNull(WebVttUtils.parseWebVttDialogue(new WebVttHeader(), "00:00.000 --> 00:01.000\nhi"));
        Boolean[] valid = new Boolean[1];
        // The one-element array captures the callback's verdict, and the check reports false.
        new LicenseCheckTask((ok, message) -> valid[0] = ok).run();
        assertEquals(Boolean.FALSE, valid[0]);
    }

    @Test
    public void randomSourcesAndThreadLocals() {
        assertNotNull(RandomSourceHolder.source.getRandom());
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        assertSame(provider.getRandom(), provider.getRandom());
        // The factory's argument picks what each thread gets: 2 yields a date format with pattern
        // yyyy:MM:dd, and 6 yields an AES/GCM/NoPadding cipher.
        assertEquals("yyyy:MM:dd", ((SimpleDateFormat) new ThreadLocalFactory(2).get()).toPattern());
        assertEquals("AES/GCM/NoPadding", ((javax.crypto.Cipher) new ThreadLocalFactory(6).get()).getAlgorithm());
    }

    @Test
    public void backendRegistryCachesKnownBackendOnly() {
        BackendRegistry registry = new BackendRegistry(app, new BackendConfig(app, null, null));
        // The second lookup of cct returns the cached instance.
        assertSame(registry.getBackend("cct"), registry.getBackend("cct"));
        assertNull(registry.getBackend("unknown"));
    }
}
