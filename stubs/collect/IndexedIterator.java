// Stand-in for Guava UnmodifiableListIterator (descriptive name; only a dead EventDispatcher branch uses it).
package collect;

public class IndexedIterator implements java.util.Iterator {
    private final java.util.List list;
    private int index;

    public IndexedIterator(java.util.List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
