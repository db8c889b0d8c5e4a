// Stand-in for a class of AndroidX (renamed here AutoScrollListView).
package app.widget;

public class AutoScrollListView extends android.widget.ListView {
    public Object hoverResolver;

    public AutoScrollListView(android.content.Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
