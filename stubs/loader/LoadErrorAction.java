// Stand-in for Media3's Loader.DONT_RETRY_FATAL.
package loader;

public final class LoadErrorAction {
    public static final retry.LoadErrorInfo FATAL = new retry.LoadErrorInfo(3, -9223372036854775807L, false);
}
