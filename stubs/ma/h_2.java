// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class h_2 {
    /** copyOfRange(array, from, to). */
    public static Object[] i(Object[] elements, int from, int to) {
        return java.util.Arrays.copyOfRange(elements, from, to);
    }

    /** toSet(array). */
    public static java.util.Set s(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }

    /** joinToString$default(bytes, separator, transform, mask 30): default prefix, postfix, limit and truncated. */
    public static String n(byte[] bytes, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
