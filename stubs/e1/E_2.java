// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e1;

public class E_2 {
    public static final String a = "MediaFormatUtil";
}
