// Stand-in for a class of Firebase (renamed here Priorities).
package app.priority;

public class Priorities {
    public static Object fromInt(int value) {
        throw new UnsupportedOperationException();
    }
}
