// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class V1_2 {
    public V1_2(int kind) {
    }
}
