// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k0;

public class e_2 {
    public final java.util.Map a = new java.util.LinkedHashMap();
}
