// Stand-in for a class of AndroidX (renamed here WindowInsetsControllerCompat).
package viewsupport;

public class WindowInsetsControllerCompat {
    public android.view.View view;

    public WindowInsetsControllerCompat(int kind, android.view.View view) {
        this.view = view;
    }
}
