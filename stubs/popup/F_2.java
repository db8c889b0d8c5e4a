// Stand-in for AppCompat's SubMenuBuilder (obfuscated name).
package popup;

import android.view.MenuItem;

public class F_2 extends m_2 {
    public MenuItem getItem(int index) {
        return f.get(index);
    }

    public boolean hasVisibleItems() {
        for (MenuItem item : f) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
