// Stand-in for Media3 API-31 metrics outline (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public final class MetricsBuilder {
    public static void setDrmType(android.media.metrics.PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static android.media.metrics.PlaybackErrorEvent.Builder newErrorEvent() {
        return new android.media.metrics.PlaybackErrorEvent.Builder();
    }

    public static android.media.metrics.NetworkEvent.Builder newNetworkEvent() {
        return new android.media.metrics.NetworkEvent.Builder();
    }
}
