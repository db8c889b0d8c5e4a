// Stand-in for the Alipay framework disk cache (descriptive name app.cache.DiskCache).
package app.cache;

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
    /** Writes the meta file. */
    public Runnable metaSaver;

    /** The meta file ("meta" in the cache directory) and its writer, the project's CacheTask. */
    public DiskCache(String directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.metaFile = new app.codec.MessageRecordStore(this, new java.io.File(directory, "meta").getPath());
        this.metaSaver = new app.diskcache.CacheTask(this, 1);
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

    public static void writeFile(String path, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }
}
