// Stand-in for kotlin.collections.AbstractList's iterator (obfuscated name).
package Aa;

import java.util.Iterator;

public final class a_2 implements Iterator<Object> {
    private final Iterator<?> delegate;

    public a_2(ma.c_2<?> list) {
        this.delegate = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
