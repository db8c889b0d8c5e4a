// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class Q1_2 {
    public j7.p_2 e;
}
