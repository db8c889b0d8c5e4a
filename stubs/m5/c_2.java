// Stand-in for a class of AndroidX CameraX (obfuscated name).
package m5;

public class c_2 {
    public Object g;
}
