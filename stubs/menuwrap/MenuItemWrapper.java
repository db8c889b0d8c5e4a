// Stand-in for AppCompat's MenuItemWrapperICS (descriptive name menuwrap.MenuItemWrapper).
package menuwrap;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

import menu.TypedMenuItem;

public class MenuItemWrapper extends ActionMenuItem {
    public MenuItemWrapper(Context context, TypedMenuItem item) {
        // Copies fields once; AppCompat delegates every call.
        super(context, item.getGroupId(), item.getItemId(), 0, item.getOrder(), item.getTitle());
    }
}
