// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class k_2 {
    /** throwIndexOverflow(). */
    public static void h() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** listOf(vararg). */
    public static java.util.List f(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
