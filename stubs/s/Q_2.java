// Stand-in for a class of AndroidX CameraX (obfuscated name).
package s;

public class Q_2 {
    public A.s_2 a;
}
