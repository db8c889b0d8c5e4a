// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (obfuscated name).
package app.insets;

import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /** The compat type masks 1 (status bars) .. 256 match the platform's WindowInsets.Type bits. */
    public boolean isVisible(int typeMask) {
        return insets.isVisible(typeMask);
    }
}
