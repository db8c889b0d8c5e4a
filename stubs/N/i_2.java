// Stand-in for CameraX's AudioProfileProxy (obfuscated name N.i_2): c = bitrate, d = profile, e = channel count.
package N;

public class i_2 {
    public int c;
    public int d;
    public int e;
}
