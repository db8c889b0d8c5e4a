// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class r_2 {
    public String b;
    public N.H_2 c;
}
