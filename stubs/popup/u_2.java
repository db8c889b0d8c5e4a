// Stand-in for AppCompat's MenuPopup (obfuscated name): the base of popup menus; m measures the widest row.
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class u_2 implements z_2, AdapterView.OnItemClickListener {
    public Rect a;

    public static int m(ListAdapter adapter, Context context, int maxAllowedWidth) {
        int maxWidth = 0;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            row.measure(spec, spec);
            int width = row.getMeasuredWidth();
            if (width >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            maxWidth = Math.max(maxWidth, width);
        }
        return maxWidth;
    }

    /**
     * The body is empty here, so a clicked row does nothing; AppCompat's MenuPopup performs that
     * item's action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public abstract boolean a();

    public abstract void b(m_2 menu, boolean closeAllMenus);

    public abstract boolean d();

    public abstract void dismiss();

    public abstract void e();

    public abstract void f();

    public abstract View h();

    public abstract boolean j(F_2 subMenu);

    public abstract void l(m_2 menu);

    public abstract void n(View anchor);

    public abstract void o(boolean forceShowIcon);

    public abstract void p(int gravity);

    public abstract void q(int x);

    public abstract void r(PopupWindow.OnDismissListener listener);

    public abstract void s(boolean showTitle);

    public abstract void t(int y);
}
