// Stand-in for Kotlin's CollectionsKt.removeAll(predicate).
package seq;

public final class CollectionOps {
    public static boolean removeMatching(java.util.Collection<Object> items, kotlin.jvm.functions.Function1<Object, Object> predicate) {
        return items.removeIf(o -> Boolean.TRUE.equals(predicate.invoke(o)));
    }
}
