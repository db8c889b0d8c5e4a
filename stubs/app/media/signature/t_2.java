// Stand-in for a CameraX future callback (obfuscated name).
package app.media.signature;

public class t_2 {
    public t_2(Object owner, Object edge, int kind, boolean flag) {
    }
}
