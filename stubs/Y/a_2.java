// Stand-in for CameraX's dual-surface out config pair (obfuscated name): a primary, b secondary.
package Y;

public class a_2 {
    public final Config a = new Config();
    public final Config b = new Config();

    public static class Config {
        public int c;
        public android.graphics.Rect d;
        public int f;
        public boolean g;
    }
}
