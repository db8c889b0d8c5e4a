// Stand-in for a class of AndroidX (renamed here Toolbar).
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView a;
    public MenuHost d0;
    public app.bridge.TaggedDelegate l0;

    public static class ActionMenuView {
        public menuview.OverflowMenuHelper t;
    }

    public static class MenuHost {
        public final java.util.concurrent.CopyOnWriteArrayList menuProviders = new java.util.concurrent.CopyOnWriteArrayList();
    }

    public boolean isOverflowMenuShowing() {
        return a != null && a.t != null && a.t.isOverflowMenuShowing();
    }

    public boolean showOverflowMenu() {
        throw new UnsupportedOperationException();
    }
}
