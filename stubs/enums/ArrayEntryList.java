// Stand-in for kotlin.enums.EnumEntriesList (descriptive name).
package enums;

/** The same list as app.enums.EnumEntriesList, under the name its callers use. */
public final class ArrayEntryList extends app.enums.EnumEntriesList implements EntryList {
    public ArrayEntryList(Enum[] entries) {
        super(entries);
    }
}
