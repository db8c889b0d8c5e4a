// Stand-in for Media3 MediaMetricsListener.ErrorInfo (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package errors;

public class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorInfo(int errorCode, int subErrorCode, boolean unused) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
