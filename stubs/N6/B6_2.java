// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public interface B6_2 {
    void a(Throwable error);
}
