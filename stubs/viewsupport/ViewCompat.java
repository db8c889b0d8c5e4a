// Stand-in for a class of AndroidX (renamed here ViewCompat).
package viewsupport;

public class ViewCompat {
    public static WindowInsetsCompat getRootWindowInsets(android.view.View view) {
        android.view.WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }
}
