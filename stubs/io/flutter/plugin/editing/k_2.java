// Stand-in for io.flutter.plugin.editing.TextInputPlugin (obfuscated name): a the view, b the IME, c autofill, e the input target, f the client configuration, g its autofill configuration, h the editable, m the client rect.
package io.flutter.plugin.editing;

public class k_2 {
    public android.view.View a;
    public android.view.inputmethod.InputMethodManager b;
    public android.view.autofill.AutofillManager c;
    public app.util.TaggedHolder e = new app.util.TaggedHolder(j.NO_TARGET, 0, 13);
    public systemchannels.InputConfiguration f;
    public Object g;
    /** The editable: e removes the plugin's editing-state listener (none is added here). */
    public AutofillCallback h = plugin -> { };
    public android.graphics.Rect m;
    public boolean p;

    public interface AutofillCallback {
        void e(k_2 plugin);
    }

    public k_2(android.view.View view) {
        a = view;
        b = view.getContext().getSystemService(android.view.inputmethod.InputMethodManager.class);
        c = view.getContext().getSystemService(android.view.autofill.AutofillManager.class);
    }

    /** notifyViewExited: tells autofill the client's field is left. */
    public void d() {
        if (c != null && f != null && f.autofill != null) {
            c.notifyViewExited(a, f.autofill.uniqueIdentifier.hashCode());
        }
    }

    /** updateAutofillConfigurationIfNeeded: keeps the client's configuration when it has autofill, none otherwise. */
    public void e(systemchannels.InputConfiguration configuration) {
        g = configuration != null && configuration.autofill != null ? configuration : null;
    }
}
