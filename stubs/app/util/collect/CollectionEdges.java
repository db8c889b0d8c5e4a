// Stand-in for kotlin.collections.CollectionsKt.plus(Collection, Iterable) (obfuscated name).
package app.util.collect;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionEdges {
    public static ArrayList concat(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }
}
