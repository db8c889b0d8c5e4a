// Stand-in for a class of AndroidX CameraX (obfuscated name).
package y;

public class f_2 {
    public static N.h_2 a;
}
