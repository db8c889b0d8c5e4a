// Stand-in for a class of AndroidX CameraX (obfuscated name).
package i5;

public class g_2 {
    public g_2(int kind, Object target) {
    }
}
