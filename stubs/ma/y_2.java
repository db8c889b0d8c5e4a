// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class y_2 {
    /** build(setBuilder). */
    public static java.util.Set a(na.i_2 builder) {
        return java.util.Collections.unmodifiableSet(builder);
    }

    /** plus(set, element) as LinkedHashSet: the set's elements, then the element. */
    public static java.util.LinkedHashSet d(Object element, java.util.Set set) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(set);
        result.add(element);
        return result;
    }

    /** setOf(element). */
    public static java.util.Set f(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
