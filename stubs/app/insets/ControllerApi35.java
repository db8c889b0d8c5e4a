// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 (obfuscated name).
package app.insets;

import android.view.Window;

import app.keyboard.KeyboardController;

public class ControllerApi35 extends Failure {
    public ControllerApi35(Window window, KeyboardController keyboard, int kind) {
        super(window, keyboard, kind);
    }
}
