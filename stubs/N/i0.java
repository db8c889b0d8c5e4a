// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N;

public interface i0 {
    /** close. */
    void b();
}
