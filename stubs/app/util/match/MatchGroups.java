// Stand-in for kotlin.collections.ReversedListReadOnly (asReversed; obfuscated name).
package app.util.match;

import java.util.Iterator;
import java.util.List;

public final class MatchGroups implements Iterable {
    private final List list;

    public MatchGroups(List list) {
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return kotlin.collections.CollectionsKt.asReversed(list).iterator();
    }
}
