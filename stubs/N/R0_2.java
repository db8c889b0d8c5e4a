// Stand-in for a CameraX session config (obfuscated name); h = operating mode.
package N;

public class R0_2 {
    public int h;
}
