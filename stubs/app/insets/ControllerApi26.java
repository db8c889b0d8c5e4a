// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26 (obfuscated name).
package app.insets;

import android.view.Window;

import app.keyboard.KeyboardController;

public class ControllerApi26 extends Failure {
    public ControllerApi26(Window window, KeyboardController keyboard, int kind) {
        super(window, keyboard, kind);
    }
}
