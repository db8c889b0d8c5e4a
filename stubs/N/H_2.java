// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N;

public interface H_2 {
    java.util.Set b();

    java.util.List O(int format);
}
