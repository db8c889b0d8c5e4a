/*
 * Checks image loading from end to end on a real PNG. The test writes a 40x20 image to a temporary
 * file and runs an ImageLoadTask through an ImageDecoder whose disk cache is a fresh ImageStore.
 * It then checks the listener's callback order, the width of the delivered bitmap, and that the
 * cache holds that bitmap under the task's key.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import app.store.ImageStore;

import com.alipay.mobile.framework.service.common.ImageLoaderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoadTaskTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records each callback as a string in call order, so one list comparison checks the sequence;
     * failures also record their code, as in "failed:3".
     */
    static class Recorder implements ImageLoaderListener {
        final List<String> events = new ArrayList<>();
        Bitmap bitmap;
        public void onPreLoad(String path) { events.add("pre"); }
        public void onPostLoad(String path, Bitmap b) { events.add("post"); bitmap = b; }
        public void onFailed(String path, int code, String message) { events.add("failed:" + code); }
    }

    @Test
    public void decodedImageIsReportedThenStored() throws Exception {
        File file = tmp.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageDecoder decoder = new ImageDecoder();
        decoder.diskCache = new ImageStore();
        Recorder listener = new Recorder();
        // run() is called directly on the test thread, so every callback has fired by the time it
        // returns. The task asks for 20x10 from the 40x20 source, and the next assertions expect
        // width 20.
        new ImageLoadTask(decoder, listener, file.getPath(), 20, 10, "chat", "k1").run();
        assertEquals(List.of("pre", "post"), listener.events);
        assertEquals(20, listener.bitmap.getWidth());
        // assertSame, not assertEquals: the cache must hold the very instance passed to onPostLoad
        // under key "k1".
        assertSame(listener.bitmap, decoder.diskCache.bitmaps.get("k1"));
    }
}
