// Stand-in for AppCompat's MenuPopupHelper (obfuscated name): shows a submenu popup at an anchor.
package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class x_2 {
    public final Context context;
    public final F_2 menu;
    public final View e;
    public y_2 h;
    public u_2 i;
    public boolean g;
    public PopupWindow.OnDismissListener j;

    public x_2(Context context, F_2 menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.e = anchor;
        if (anchor != null) {
            this.i = new StandardMenuPopup(context, menu, anchor, popupStyleAttr, overflowOnly);
        }
    }

    public boolean b() {
        return i != null && i.a();
    }

    /**
     * useOffsets is ignored and x and y are always applied, while AppCompat's MenuPopupHelper
     * applies them only when useOffsets is true.
     */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        i.g(h);
        i.r(j);
        i.q(x);
        i.t(y);
        i.s(showTitle);
        i.f();
    }
}
