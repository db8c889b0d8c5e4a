// Stand-in for Media3 MediaLoadData (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package load;

public class LoadData {
    public Object trackFormat;
    public int selectionReason;
    public int trackType;
}
