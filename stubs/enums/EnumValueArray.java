// Stand-in for kotlin.enums.EnumEntriesList (descriptive name).
package enums;

public final class EnumValueArray<E> extends java.util.AbstractList<E> implements EnumValueList<E> {
    private final E[] entries;

    public EnumValueArray(E[] entries) {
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
