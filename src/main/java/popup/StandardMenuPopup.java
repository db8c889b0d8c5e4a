/*
 * Shows a menu as a dropdown list in an I0_2 popup anchored to a view. The constructor builds the
 * list adapter and caps the popup width at the larger of half the screen width and a dimension
 * resource. f() wires the dismiss, key, layout and attach listeners, measures the content width
 * once, and shows the list. onDismiss undoes that wiring and marks the instance dismissed; after
 * that, f() throws. j(subMenu) opens a nested x_2 popup at this popup's offsets and hands it the
 * callback and the dismiss listener.
 */
package popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import m.I0_2;
import m.q0_2;

/**
 * A menu popup which displays menu items as a dropdown list.
 */
public final class StandardMenuPopup extends u_2 implements PopupWindow.OnDismissListener,
        View.OnKeyListener {
    public final Context context;
    public final int popupStyleAttr;
    public final m_2 menu;
    public final j adapter;
    public final boolean overflowOnly;
    public final int popupMaxWidth;
    public final I0_2 popupWindow;
    public View anchor;
    public y_2 callback;
    public ViewTreeObserver viewTreeObserver;
    /**
     * Cached result of u_2.m over the adapter; it is valid only while widthMeasured is true, and
     * e() clears that flag.
     */
    public int contentWidth;
    public boolean widthMeasured;
    /**
     * Set only in onDismiss and never reset, so a dismissed popup cannot be shown again.
     */
    public boolean dismissed;
    public View attachedAnchor;
    public boolean showTitle;
    /**
     * Added to the anchor's ViewTreeObserver in f() and removed in onDismiss.
     */
    public final d_2 layoutListener = new d_2(1, this);
    public final e_2 attachStateListener = new e_2(this, 1);
    public int dropDownGravity = Gravity.NO_GRAVITY;
    public PopupWindow.OnDismissListener dismissListener;

    public StandardMenuPopup(Context context, m_2 menu, View anchor,
            int popupStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        adapter = new j(menu, inflater, overflowOnly, 2131427347);
        this.popupStyleAttr = popupStyleAttr;
        final Resources res = context.getResources();
        // On a screen 1080 px wide, the first term is 540, so the limit is 540 unless the
        // dimension resource is larger.
        popupMaxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2,
                res.getDimensionPixelSize(2131099671));
        this.anchor = anchor;
        popupWindow = new I0_2(context, null, popupStyleAttr);
        menu.b(this, context);
    }

    @Override
    public boolean a() {
        // Reports showing only while the instance is not dismissed and the window itself is
        // showing.
        return !dismissed && popupWindow.y.isShowing();
    }

    @Override
    public void b(m_2 menu, boolean closeAllMenus) {
        // Close events for any other menu are ignored, so the callback only hears about this
        // popup's menu.
        if (menu != this.menu) return;
        dismiss();
        if (callback != null) {
            callback.b(menu, closeAllMenus);
        }
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public void dismiss() {
        // Calling dismiss when the popup is not showing does nothing.
        if (a()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void e() {
        // Invalidating the width makes the next f() remeasure against the changed items.
        widthMeasured = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void f() {
        // A second f() call while the popup is showing returns here without any changes.
        if (a()) return;

        if (dismissed || anchor == null) {
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }

        attachedAnchor = anchor;
        popupWindow.y.setOnDismissListener(this);
        popupWindow.p = this;
        popupWindow.x = true;
        popupWindow.y.setFocusable(true);
        final View anchor = attachedAnchor;
        // The layout listener is added only when no observer is held yet; onDismiss nulls the
        // observer, so each showing registers it once.
        final boolean addGlobalListener = viewTreeObserver == null;
        viewTreeObserver = anchor.getViewTreeObserver(); // Refresh to latest
        if (addGlobalListener) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }
        anchor.addOnAttachStateChangeListener(attachStateListener);
        popupWindow.o = anchor;
        popupWindow.l = dropDownGravity;

        // The width is measured only after construction or after e(), not on every show.
        if (!widthMeasured) {
            contentWidth = u_2.m(adapter, context, popupMaxWidth);
            widthMeasured = true;
        }
        popupWindow.r(contentWidth);
        popupWindow.y.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        Rect epicenterBounds = this.a;
        // A new Rect is built, so later changes to this.a do not move the epicenter of a shown
        // popup.
        popupWindow.w = epicenterBounds != null ? new Rect(epicenterBounds) : null;

        popupWindow.f();

        // popupWindow.c is used right after the first f() without a null check; the header goes in
        // before the adapter is set and f() runs again.
        q0_2 listView = popupWindow.c;
        listView.setOnKeyListener(this);

        if (showTitle && menu.m != null) {
            FrameLayout titleItemView = (FrameLayout) LayoutInflater.from(context)
                    .inflate(2131427346, listView, false);
            final TextView titleView = (TextView) titleItemView.findViewById(android.R.id.title);
            if (titleView != null) {
                titleView.setText(menu.m);
            }
            titleItemView.setEnabled(false);
            // The header row is disabled and added as not selectable, so it cannot be picked as a
            // menu item.
            listView.addHeaderView(titleItemView, null, false);
        }

        popupWindow.p(adapter);
        popupWindow.f();
    }

    @Override
    public void g(y_2 callback) {
        this.callback = callback;
    }

    @Override
    public q0_2 h() {
        return popupWindow.c;
    }

    @Override
    public boolean j(F_2 subMenu) {
        // Submenus with no visible items are not opened, and the method returns false.
        if (subMenu.hasVisibleItems()) {
            View anchor = attachedAnchor;
            x_2 subPopup = new x_2(context, subMenu, anchor,
                    overflowOnly, popupStyleAttr, 0);
            subPopup.h = callback;
            z_2 innerPopup = subPopup.i;
            if (innerPopup != null) {
                innerPopup.g(callback);
            }

            final int size = subMenu.f.size();
            boolean showIcon = false;
            // Icons are forced on for the submenu if any visible child has an icon; the loop stops
            // at the first one.
            for (int i = 0; i < size; i++) {
                MenuItem childItem = subMenu.getItem(i);
                if (childItem.isVisible() && childItem.getIcon() != null) {
                    showIcon = true;
                    break;
                }
            }
            subPopup.g = showIcon;
            u_2 presenter = subPopup.i;
            if (presenter != null) {
                presenter.o(showIcon);
            }

            // The dismiss listener moves to the submenu popup and is cleared here, so this popup's
            // onDismiss no longer calls it.
            subPopup.j = dismissListener;
            dismissListener = null;

            menu.c(false);
            int horizontalOffset = popupWindow.f;
            int verticalOffset = popupWindow.o();
            int hgrav = Gravity.getAbsoluteGravity(dropDownGravity, this.anchor.getLayoutDirection());

            // With right gravity, the start offset shifts by the anchor width: with an offset of
            // 16 and a 200 px anchor, it becomes 216.
            if ((hgrav & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                horizontalOffset += this.anchor.getWidth();
            }
            // If the submenu popup is not shown and has no anchor, the method returns false
            // without notifying the callback.
            if (!subPopup.b()) {
                if (subPopup.e == null) {
                    return false; // Neither shown nor anchored
                }
                subPopup.d(horizontalOffset, verticalOffset, true, true);
            }
            if (callback != null) {
                callback.o(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public void l(m_2 menu) {
    }


    @Override
    public void n(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void o(boolean forceShowIcon) {
        adapter.c = forceShowIcon;
    }

    @Override
    public void onDismiss() {
        dismissed = true;
        menu.c(true);
        if (viewTreeObserver != null) {
            // An observer that is no longer alive cannot remove listeners, so a current one is
            // fetched from the attached anchor first.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = attachedAnchor.getViewTreeObserver();
            }
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
            viewTreeObserver = null;
        }
        // attachedAnchor is set in f(), so this relies on onDismiss following a call to f().
        attachedAnchor.removeOnAttachStateChangeListener(attachStateListener);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the MENU key dismisses the popup, and it is consumed; every other
        // key returns false.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void p(int gravity) {
        dropDownGravity = gravity;
    }

    @Override
    public void q(int x) {
        // This value is the base horizontal offset that j() reads when placing a submenu.
        popupWindow.f = x;
    }

    @Override
    public void r(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void s(boolean value) {
        showTitle = value;
    }

    @Override
    public void t(int y) {
        popupWindow.k(y);
    }
}
