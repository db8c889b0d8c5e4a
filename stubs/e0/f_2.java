// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class f_2 {
    public static f_2 e;
    public static java.util.List m = new java.util.ArrayList();
    public Iterable d;
}
