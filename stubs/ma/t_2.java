// Stand-in for kotlin.collections.EmptySet (obfuscated name).
package ma;

import java.util.Collections;
import java.util.Set;

public final class t_2 {
    private t_2() {}

    public static final Set a = Collections.emptySet();
}
