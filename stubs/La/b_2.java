// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package La;

public class b_2 {
    public volatile int a;
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<b_2> b =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(b_2.class, "a");
}
