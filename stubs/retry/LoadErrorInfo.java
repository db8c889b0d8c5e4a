// Stand-in for Media3's Loader.LoadErrorAction.
package retry;

public class LoadErrorInfo {
    public final int type;

    /**
     * Delay and reset ignored.
     */
    public LoadErrorInfo(int type, long retryDelayMillis, boolean resetErrorCount) {
        this.type = type;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
