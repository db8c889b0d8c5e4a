// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (obfuscated name).
package app.keyboard;

import android.view.View;

import app.engine.TextInputDelegate;

public final class KeyboardController {
    public final Object delegate;

    public KeyboardController(View view) {
        this.delegate = new TextInputDelegate(view);
    }
}
