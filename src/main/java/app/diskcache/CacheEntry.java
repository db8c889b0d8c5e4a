/*
 * Record for one disk-cache file: its owner, key, url, size, path, creation time, period and
 * content type. usedTime is the only field that can change after construction. CacheTask's meta
 * writer prints these fields one record per line.
 */
package app.diskcache;

import java.text.SimpleDateFormat;

public final class CacheEntry {
    public final String owner, key;

    public final String url;
    public int usedTime;
    public final long size;
    public final String path;
    public final long createTime;
    public final long period;
    public final String contentType;

    /**
     * A null owner or key becomes "-", and a null url, path or contentType becomes the empty
     * string. Every string field is therefore non-null when it is written to the meta file or
     * formatted.
     */
    public CacheEntry(String owner, String key, String url, int usedTime, long size, String path, long createTime, long period, String contentType) {
        if (owner == null) this.owner = "-";
        else this.owner = owner;
        if (key == null) this.key = "-";
        else this.key = key;
        if (url == null) this.url = "";
        else this.url = url;
        this.usedTime = usedTime;
        this.size = size;
        if (path == null) this.path = "";
        else this.path = path;
        this.createTime = createTime;
        this.period = period;
        if (contentType == null) this.contentType = "";
        else this.contentType = contentType;
    }

    @Override
    public final String toString() {
        // createTime is read as epoch milliseconds and shown as a local yyyy-MM-dd HH:mm:ss time.
        // The key is not included in this text.
        return String.format("url: %s usedTime: %d size: %d path: %s createTime:%s period: %d content-type: %s owner: %s", url, usedTime, size, path, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTime), period, contentType, owner);
    }
}
