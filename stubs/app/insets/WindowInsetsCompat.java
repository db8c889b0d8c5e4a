// Stand-in for androidx.core.view.WindowInsetsCompat (obfuscated name).
package app.insets;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final InsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }
}
