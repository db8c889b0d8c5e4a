// Stand-in for Media3 CeaUtil (obfuscated name; only dead branches of ha.M_2 use it).
package G1;

public final class b_2 {
    public static void f(long timeUs, e1.q data, Object outputs) {
    }

    public static void g(long timeUs, e1.q data, Object outputs) {
    }
}
