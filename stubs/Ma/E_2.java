// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Ma;

public class E_2 {
    /** CoroutineScope(context). */
    public static Object b(Object context) {
        return context;
    }

    /** launch(scope, context, start, block, defaults): the coroutine runtime is not modelled, so the block is not started. */
    public static A0_2 v(Object scope, Object context, Object start, Object block, int defaults) {
        return new A0_2() {
        };
    }

    /** launch(scope, context, start, block): the coroutine runtime is not modelled, so the block is not started. */
    public static A0_2 u(Object scope, Object context, Object start, Object block) {
        return new A0_2() {
        };
    }

    /** runBlocking(context, block): the coroutine runtime is not modelled. */
    public static Object z(Object context, Object block) {
        throw new UnsupportedOperationException("runBlocking not modelled");
    }

    /** Job(). */
    public static j0_2 c() {
        return new j0_2() {
        };
    }
}
