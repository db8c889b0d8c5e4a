// Stand-in for AppCompat's MenuBuilder (obfuscated name): its items, header title m, presenters; b addMenuPresenter, c close.
package popup;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final ArrayList<MenuItem> f = new ArrayList<>();
    public final List<z_2> presenters = new ArrayList<>();
    public CharSequence m;

    public void b(z_2 presenter, Context context) {
        presenters.add(presenter);
    }

    public void c(boolean closeAllMenus) {
        for (z_2 presenter : presenters) {
            if (presenter instanceof u_2) {
                ((u_2) presenter).b(this, closeAllMenus);
            }
        }
    }
}
