// Stand-in for Media3 Format (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class TrackFormat {
    public DrmData drmInitData;
    public String sampleMimeType;
    public int height = -1;
}
