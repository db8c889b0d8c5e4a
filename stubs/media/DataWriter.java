// Stand-in for Media3's MediaMetadata.Builder as a picture sink (descriptive name media.DataWriter).
package media;

public class DataWriter {
    public void write(int type, byte[] data) {
    }
}
