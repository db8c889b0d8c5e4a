// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N;

public class O_2 {
    public Object a;
}
