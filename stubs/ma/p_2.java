// Stand-in for kotlin.collections.CollectionsKt.removeAll(predicate) (obfuscated name).
package ma;

import java.util.List;

public final class p_2 {
    private p_2() {}

    public static boolean l(List list, kotlin.jvm.functions.Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
