// Stand-in for Guava Preconditions (descriptive name; only a dead EventDispatcher branch uses it).
package checks;

public final class Checks {
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        return index;
    }
}
