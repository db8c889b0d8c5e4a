// Stand-in for an AppCompat merged listener (obfuscated name): StandardMenuPopup's anchor attach-state listener.
package popup;

import android.view.View;

public class e_2 implements View.OnAttachStateChangeListener {
    public final Object owner;

    /**
     * kind is ignored in this stub.
     */
    public e_2(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        StandardMenuPopup popup = (StandardMenuPopup) owner;
        if (popup.viewTreeObserver != null) {
            if (!popup.viewTreeObserver.isAlive()) {
                popup.viewTreeObserver = v.getViewTreeObserver();
            }
            popup.viewTreeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
