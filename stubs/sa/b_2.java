// Stand-in for kotlin.enums.EnumEntriesList (obfuscated name).
package sa;

public final class b_2<E> extends ma.c_2<E> implements a_2<E> {
    private final E[] entries;

    public b_2(E[] entries) {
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
