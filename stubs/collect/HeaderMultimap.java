// Stand-in for Guava's ListMultimap as a map of value lists.
package collect;

public class HeaderMultimap extends java.util.LinkedHashMap<Object, Object> {
    public static HeaderMultimap create() {
        return new HeaderMultimap();
    }
}
