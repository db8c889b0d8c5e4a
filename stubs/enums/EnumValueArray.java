// Stand-in for kotlin.enums.EnumEntriesList (descriptive name).
package enums;

/** The same list as app.enums.EnumEntriesList, under the name its callers use. */
public final class EnumValueArray<E> extends app.enums.EnumEntriesList<E> implements EnumValueList<E> {
    public EnumValueArray(E[] entries) {
        super(entries);
    }
}
