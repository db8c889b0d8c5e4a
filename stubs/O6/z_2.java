// Stand-in for an Alipay config-service warm-up call (obfuscated name O6.z_2); compile-only, no job reaches it.
package O6;

public final class z_2 {
    private z_2() {}

    public static void a() {
    }
}
