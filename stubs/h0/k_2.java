// Stand-in for CameraX's AudioSettings (obfuscated name h0.k_2): b = audio format, c = sample rate, d = channel count.
package h0;

public class k_2 {
    public int b;
    public int c;
    public int d;
}
