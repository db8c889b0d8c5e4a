// Stand-in for a class of AndroidX (renamed here WindowInsetsCompat).
package viewsupport;

public class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(android.view.WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        private final android.view.WindowInsets insets;

        Impl(android.view.WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isVisible(int type) {
            // This platform call needs API 30, unlike AndroidX, which also covers older releases.
            return insets.isVisible(type);
        }
    }
}
