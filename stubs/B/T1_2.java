// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class T1_2 implements M0 {
    public Ma.s0_2 b;
}
