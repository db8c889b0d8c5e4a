// Stand-in for androidx.core.internal.view.SupportMenuItem (descriptive name menu.TypedMenuItem).
package menu;

import android.view.MenuItem;

public interface TypedMenuItem extends MenuItem {
}
