// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class p_2 {
    public e0.g0_2 a;
}
