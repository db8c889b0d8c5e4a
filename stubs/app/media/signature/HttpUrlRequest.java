// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here HttpUrlRequest).
package app.media.signature;

public class HttpUrlRequest {
    private static final java.util.concurrent.locks.ReentrantLock LOCK = new java.util.concurrent.locks.ReentrantLock();
    public static volatile String lastConfig;
    public static java.util.HashMap tagMap;

    public static void lock() {
        LOCK.lock();
    }

    public static void unlock() {
        LOCK.unlock();
    }

    public static void applyTags(java.util.HashMap tags) {
        tagMap = tags;
    }

    public static java.util.HashMap parseTags(String[] parts) {
        java.util.HashMap tags = new java.util.HashMap();
        for (String part : parts) {
            tags.put(part, "1");
        }
        return tags;
    }
}
