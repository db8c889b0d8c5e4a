// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (obfuscated name).
package app.util.collect;

public final class ListFactory {
    public static java.util.List asList(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
