// Stand-in for kotlin.enums.EnumEntriesList (descriptive name).
package enums;

public final class ArrayEntryList extends java.util.AbstractList implements EntryList {
    private final Enum[] entries;

    public ArrayEntryList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
