// Stand-in for kotlin.enums.EnumEntriesList (obfuscated name).
package sa;

/** The same list as app.enums.EnumEntriesList, under the name its callers use. */
public final class b_2<E> extends app.enums.EnumEntriesList<E> implements a_2<E> {
    public b_2(E[] entries) {
        super(entries);
    }
}
