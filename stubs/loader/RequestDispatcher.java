// Stand-in for Media3's Loader.Callback.
package loader;

public interface RequestDispatcher {
    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadStarted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    retry.LoadErrorInfo onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, java.io.IOException error, int errorCount);

    void onManifestLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);
}
