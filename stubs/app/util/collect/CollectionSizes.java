// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (obfuscated name).
package app.util.collect;

public final class CollectionSizes {
    public static int capacityFor(Iterable iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }
}
