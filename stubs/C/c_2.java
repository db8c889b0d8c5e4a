// Stand-in for a class of AndroidX CameraX (obfuscated name).
package C;

public class c_2 {
    public Object b;
}
