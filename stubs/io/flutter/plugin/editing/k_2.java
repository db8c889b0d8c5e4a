// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package io.flutter.plugin.editing;

public class k_2 {
    public android.view.View a;
    public android.view.inputmethod.InputMethodManager b;
    public android.view.autofill.AutofillManager c;
    public app.util.TaggedHolder e;
    public systemchannels.InputConfiguration f;
    public Object g;
    public AutofillCallback h;
    public android.graphics.Rect m;
    public boolean p;

    public interface AutofillCallback {
        void e(k_2 plugin);
    }

    /** hide the text input. */
    public void d() {
        throw new UnsupportedOperationException();
    }

    /** set the platform view client. */
    public void e(Object client) {
        throw new UnsupportedOperationException();
    }
}
