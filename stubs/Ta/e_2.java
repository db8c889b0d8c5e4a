// Stand-in for kotlinx.coroutines.Dispatchers holder (obfuscated name).
package Ta;

public final class e_2 {
    public static final Object c = new Object();
}
