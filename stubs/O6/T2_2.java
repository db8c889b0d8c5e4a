// Stand-in for kotlin.collections.CollectionsKt (createListBuilder / build; obfuscated name).
package O6;

public final class T2_2 {
    private T2_2() {}

    /** listOf(value). */
    public static java.util.List c(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /** createListBuilder(). */
    public static na.c_2 b() {
        return new na.c_2();
    }

    /** build(builder): the built list. */
    public static na.c_2 a(na.c_2 builder) {
        return builder;
    }
}
