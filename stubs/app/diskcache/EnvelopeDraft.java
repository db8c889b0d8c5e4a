// Stand-in for the Alipay disk cache's write exception (decompiled as app.diskcache.EnvelopeDraft).
package app.diskcache;

public class EnvelopeDraft extends Exception {
    public EnvelopeDraft(String message, Throwable cause) {
        super(message, cause);
    }
}
