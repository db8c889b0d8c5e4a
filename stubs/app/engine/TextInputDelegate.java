// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat.Impl (obfuscated name).
package app.engine;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class TextInputDelegate {
    public final View view;

    public TextInputDelegate(View view) {
        this.view = view;
    }

    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void show() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
