// Stand-in for an AppCompat merged listener (obfuscated name): kind 1 is StandardMenuPopup's global-layout listener (dismiss when the anchor goes away).
package popup;

import android.view.View;
import android.view.ViewTreeObserver;

public class d_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        StandardMenuPopup popup = (StandardMenuPopup) owner;
        if (popup.a()) {
            View anchor = popup.attachedAnchor;
            if (anchor == null || !anchor.isShown()) {
                popup.dismiss();
            } else {
                popup.popupWindow.f();
            }
        }
    }
}
