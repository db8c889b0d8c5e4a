/*
 * Tests DiskCache with a MessageRecordStore meta file: WorkerTask writes the data file and the
 * meta lines, and a failed meta write empties the cache directory but keeps the directory itself.
 */
package app.diskcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.DiskCache;
import app.codec.MessageRecordStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiskCacheMetaTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private DiskCache cache(File dir, File meta) {
        DiskCache cache = new DiskCache(dir.getPath(), 4096);
        // Each cache starts with one entry, k1, so the meta file holds exactly one record line
        // after the header.
        cache.metaFile = new MessageRecordStore(cache, meta.getPath());
        cache.entries.put("k1", new CacheEntry("owner", "k1", "http://x/a.png", 2, 3, "a.png", 100, 60, "image/png"));
        return cache;
    }

    @Test
    public void putWritesTheFileAndTheMeta() throws Exception {
        File dir = tmp.newFolder("cache");
        File meta = new File(tmp.getRoot(), "meta");
        new WorkerTask(cache(dir, meta), "a.png", new byte[] {7, 8, 9}, 0).run();
        assertEquals(3, new File(dir, "a.png").length());
        List<String> lines = Files.readAllLines(meta.toPath());
        // The header is the name, then "1", then the capacity 4096, then a single-space line. The
        // entry's fields follow in constructor order, joined by three spaces.
        assertEquals(List.of("alipay.diskcache", "1", "4096", " ",
                "owner   k1   http://x/a.png   2   3   a.png   100   60   image/png"), lines);
    }

    @Test
    public void failedMetaWriteClearsTheCacheDirectory() throws Exception {
        File dir = tmp.newFolder("cache2");
        File stale = new File(dir, "old.bin");
        Files.write(stale.toPath(), new byte[] {1});
        // The meta path's parent directory does not exist, so the meta write fails.
        DiskCache cache = cache(dir, new File(tmp.getRoot(), "missing/meta"));
        cache.saveMeta();
        // The clearing happens in the background, so the test polls up to 50 times at 100 ms,
        // about 5 seconds in all, for the stale file to go.
        for (int i = 0; i < 50 && stale.exists(); i++) Thread.sleep(100);
        assertFalse(stale.exists());
        assertFalse(cache.metaWriting.get());
        assertTrue(dir.isDirectory());
    }
}
