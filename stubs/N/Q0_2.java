// Stand-in for a CameraX session-config flag holder (obfuscated name); its only caller is a camera branch no job reaches.
package N;

public class Q0_2 {
    public boolean enabled;

    public boolean c() {
        return enabled;
    }
}
