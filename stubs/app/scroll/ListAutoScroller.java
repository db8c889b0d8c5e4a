// Stand-in for a class of AndroidX (renamed here ListAutoScroller).
package app.scroll;

public class ListAutoScroller {
    public app.widget.AutoScrollListView targetView;
    public ClampedScroller clampedScroller;
    public android.widget.ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        throw new UnsupportedOperationException();
    }
}
