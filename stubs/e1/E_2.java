// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e1;

public class E_2 {
    public static final String a = "MediaFormatUtil";

    /** Util.binarySearchCeil(array, value, inclusive=false, stayInBounds=false). */
    public static int b(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }
}
