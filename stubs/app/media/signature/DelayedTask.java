// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here DelayedTask).
package app.media.signature;

public class DelayedTask {
    public final Object entries = new java.util.concurrent.ConcurrentHashMap();
    public final Object retryableMap = new java.util.concurrent.ConcurrentHashMap();
    private static final DelayedTask INSTANCE = new DelayedTask();

    public static DelayedTask getInstance() {
        return INSTANCE;
    }

    /** An API is retryable unless the server marked it "0". */
    public boolean isRetryable(String operationType, Object extra) {
        return operationType == null || !"0".equals(((java.util.Map) retryableMap).get(operationType));
    }
}
