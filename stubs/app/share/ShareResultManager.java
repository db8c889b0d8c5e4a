// Stand-in for share_plus ShareSuccessManager (obfuscated name).
package app.share;

public class ShareResultManager {
    public final java.util.concurrent.atomic.AtomicBoolean ready = new java.util.concurrent.atomic.AtomicBoolean(true);
    public V9.r_2 callback;
}
