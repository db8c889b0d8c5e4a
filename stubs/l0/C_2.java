// Stand-in for a CameraX lookup (obfuscated name; only dead branches of ha.M_2 use it).
package l0;

public class C_2 {
    public Object n(long key) {
        return null;
    }
}
