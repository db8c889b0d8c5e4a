// Stand-in for kotlinx.coroutines.GlobalScope (obfuscated name).
package Ma;

public final class c0_2 {
    public static final c0_2 a = new c0_2();
}
