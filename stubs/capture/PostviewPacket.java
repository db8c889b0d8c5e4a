// Stand-in for a CameraX postview input packet (obfuscated name).
package capture;

public class PostviewPacket {
    public int format;
    public Object image;
    public int rotationDegrees;
}
