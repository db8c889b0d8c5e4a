// Stand-in for Media3 MediaSourceEventListener.EventDispatcher (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package drm;

public class DispatchTarget {
    public int windowIndex;
    public source.PeriodId periodId;
}
