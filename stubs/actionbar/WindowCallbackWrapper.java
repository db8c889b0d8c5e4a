// Stand-in for a class of AndroidX (renamed here WindowCallbackWrapper).
package actionbar;

public class WindowCallbackWrapper {
    public android.view.Window.Callback windowCallback;
    public Decor decorToolbar;

    public static class Decor {
        public androidx.appcompat.widget.Toolbar toolbar;
    }
}
