// Stand-in for AppCompat's MenuPopupWindow/ListPopupWindow (obfuscated name): y the PopupWindow, c the list, o the anchor, f/k offsets; f() shows.
package m;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class I0_2 {
    public final Context context;
    public final PopupWindow y;
    public AdapterView.OnItemClickListener p;
    public boolean x;
    public View o;
    public int l;
    public Rect w;
    public q0_2 c;
    public int f;
    private int verticalOffset;
    private int width;
    private ListAdapter adapter;

    public I0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.y = new PopupWindow(context, attrs, defStyleAttr);
    }

    /**
     * Stored as the width unchanged, while ListPopupWindow adds the background's padding.
     */
    public void r(int contentWidth) {
        width = contentWidth;
    }

    public void p(ListAdapter adapter) {
        this.adapter = adapter;
        if (c != null) {
            c.setAdapter(adapter);
        }
    }

    public int o() {
        return verticalOffset;
    }

    public void k(int offset) {
        verticalOffset = offset;
    }

    /**
     * Sets no height, whereas ListPopupWindow.show measures the list to size the popup.
     */
    public void f() {
        if (c == null) {
            c = new q0_2(context);
            c.setOnItemClickListener(p);
            c.setAdapter(adapter);
            y.setContentView(c);
        }
        y.setWidth(width);
        y.setEpicenterBounds(w);
        if (y.isShowing()) {
            y.update(o, f, verticalOffset, width, y.getHeight());
        } else {
            y.showAsDropDown(o, f, verticalOffset, l);
        }
    }

    public void dismiss() {
        y.dismiss();
    }
}
