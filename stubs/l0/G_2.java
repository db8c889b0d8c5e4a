// Stand-in for a class of AndroidX CameraX (obfuscated name).
package l0;

public interface G_2 {
    boolean i(int width, int height);
}
