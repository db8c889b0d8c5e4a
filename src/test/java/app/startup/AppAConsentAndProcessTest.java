/*
 * Covers process detection and the privacy consent gate. ProcessTypeKt.getProcessType must
 * recognise the test app's process as MAIN. PrivacyConsentStore grants consent by writing a marker
 * file under the no-backup dir inside runWithFileLock, and isConsentGranted accepts the marker
 * only when its bytes match exactly.
 */
package app.startup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.common.ProcessTypeKt;
import app.util.compat.LambdaAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppAConsentAndProcessTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mainProcessIsRecognised() {
        assertEquals(ProcessType.MAIN, ProcessTypeKt.getProcessType(context));
    }

    @Test
    public void grantWritesMarkerThatTheGateAccepts() throws Exception {
        // Each test starts with no marker file, so consent begins as not granted.
        assertFalse(PrivacyConsentStore.isConsentGranted(context));
        assertEquals(Boolean.TRUE, PrivacyConsentStore.runWithFileLock(context, new LambdaAdapter(28)));
        File marker = new File(context.getNoBackupFilesDir(), "mpaas_privacy_consent_v1");
        // The marker must hold exactly the ASCII bytes "granted-v1" followed by a newline, 11
        // bytes in all.
        assertArrayEquals("granted-v1\n".getBytes("US-ASCII"), Files.readAllBytes(marker.toPath()));
        assertTrue(PrivacyConsentStore.isConsentGranted(context));
    }

    @Test
    public void markerOfRightLengthButOtherBytesIsRefused() throws Exception {
        File dir = context.getNoBackupFilesDir();
        dir.mkdirs();
        // "granted-v2\n" has the same 11-byte length as the real marker, so refusing it shows that
        // the gate compares the content and not just the size.
        Files.write(new File(dir, "mpaas_privacy_consent_v1").toPath(), "granted-v2\n".getBytes("US-ASCII"));
        assertFalse(PrivacyConsentStore.isConsentGranted(context));
    }
}
