// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k0;

public class c_2 {
    public static final String a = "HdrVideoProfiles";
    public static kotlin.Lazy g;
}
