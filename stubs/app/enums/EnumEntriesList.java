// Stand-in for kotlin.enums.EnumEntriesList (obfuscated name).
package app.enums;

public class EnumEntriesList<E> extends ma.c_2<E> implements EnumEntries<E> {
    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
