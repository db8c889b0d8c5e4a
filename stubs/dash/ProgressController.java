// Stand-in for Media3's DashMediaSource state (obfuscated library code; only dead branches use it).
package dash;

public abstract class ProgressController {
    public EventDispatcher eventDispatcher;
    public Policy loadErrorPolicy;
    public manifest.DashManifest manifest;
    public android.net.Uri manifestUri;
    public final Object manifestUriLock = new Object();
    public long expiredPublishTimeUs;
    public int staleManifestReloadAttempt;
    public android.os.Handler handler;
    public Runnable refreshManifestRunnable;
    public java.io.IOException manifestFatalError;
    public boolean manifestDynamic;
    public long manifestLoadStartMs;
    public long manifestLoadEndMs;
    public int firstPeriodId;
    public long elapsedRealtimeOffsetMs;

    public abstract void onLoadCanceled(loader.MediaLoadInfo loadable, long elapsedRealtimeMs, long loadDurationMs);

    public abstract void onUtcTimingError(java.io.IOException error);

    public abstract void loadNtpTimeOffset();

    public abstract void resolveUtcTiming(app.codec.EnvelopeDraft timingElement, Object parser);

    public abstract void processManifest(boolean scheduleRefresh);

    public interface EventDispatcher {
        void loadStarted(events.RpcPack info, int dataType, int trackType, Object format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, int retryCount);

        void loadError(events.RpcPack info, int dataType, java.io.IOException error, boolean wasCanceled);

        void loadCompleted(events.RpcPack info, int dataType);
    }

    public interface Policy {
        int getMinimumRetryCount(int dataType);
    }
}
