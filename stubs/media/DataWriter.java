// Stand-in for Media3's MediaMetadata.Builder as a picture sink (descriptive name media.DataWriter): keeps the last picture per type.
package media;

import java.util.HashMap;
import java.util.Map;

public class DataWriter {
    public final Map<Integer, byte[]> pictures = new HashMap<>();

    public void write(int type, byte[] data) {
        pictures.put(type, data);
    }
}
