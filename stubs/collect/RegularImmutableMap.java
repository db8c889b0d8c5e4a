// Stand-in for com.google.common.collect.RegularImmutableMap (obfuscated name).
package collect;

public final class RegularImmutableMap {
    public static final java.util.Map EMPTY = java.util.Collections.emptyMap();
}
