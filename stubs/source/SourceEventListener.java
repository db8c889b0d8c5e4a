// Stand-in for Media3 MediaSourceEventListener (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package source;

public interface SourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, load.LoadData loadData);
}
