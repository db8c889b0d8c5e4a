// Stand-in for a class of AndroidX (renamed here WindowCallbackWrapper).
package app.actionbar;

public class WindowCallbackWrapper {
    public android.view.Window.Callback windowCallback;

    public android.view.Menu getMenu() {
        throw new UnsupportedOperationException();
    }
}
