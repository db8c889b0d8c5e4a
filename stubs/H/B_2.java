// Stand-in for a class of AndroidX CameraX (obfuscated name).
package H;

public class B_2 {
    public Object m;
}
