// Stand-in for Media3 Util (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package mediautil;

public final class MediaUtil {
    public static int errorCodeFromDiagnostics(String diagnostics) {
        return 0;
    }

    public static int drmErrorCategory(int errorCode) {
        return 0;
    }
}
