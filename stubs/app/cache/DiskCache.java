// Stand-in for the Alipay framework disk cache (descriptive name app.cache.DiskCache).
package app.cache;

import app.diskcache.EnvelopeDraft;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiskCache {
    public String directory;
    public final HashMap entries = new HashMap();
    public Object metaFile;
    public long maxSize;
    public final AtomicBoolean metaWriting = new AtomicBoolean(false);
    public final AtomicBoolean metaPending = new AtomicBoolean(false);
    /** Writes the meta file; set by the cache's owner. */
    public Runnable metaSaver;

    public DiskCache(String directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public void saveMeta() {
        if (metaWriting.compareAndSet(false, true)) {
            metaPending.set(false);
            if (metaSaver != null) {
                metaSaver.run();
            } else {
                metaWriting.set(false);
            }
        } else {
            metaPending.set(true);
        }
    }

    public static void writeFile(String path, byte[] data) throws EnvelopeDraft {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            throw new EnvelopeDraft("fail to write " + path, e);
        }
    }
}
