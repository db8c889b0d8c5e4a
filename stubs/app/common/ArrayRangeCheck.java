// Stand-in for kotlin.collections.ArraysKt__ArraysJVMKt (obfuscated name).
package app.common;

public final class ArrayRangeCheck {
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
