// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class l_2 {
    /** collectionSizeOrDefault. */
    public static int i(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
