// Stand-in for a class of AndroidX (renamed here OverflowMenuHelper).
package menuview;

public class OverflowMenuHelper {
    public boolean isOverflowMenuShowing() {
        throw new UnsupportedOperationException();
    }
}
