// Stand-in for Media3 MediaSource.MediaPeriodId (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package source;

public class PeriodId {
}
