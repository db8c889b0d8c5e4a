/*
 * Opens a StandardMenuPopup anchored to a button in a live activity and checks that releasing the
 * menu key dismisses it for good. A callback records the flag it is given when the menu closes. A
 * second attempt to open the dismissed popup must throw.
 */
package popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibMenuPopupTest {
    @Test
    public void showsAtAnchorAndMenuKeyDismissesForGood() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        m_2 menu = new m_2();
        StandardMenuPopup popup = new StandardMenuPopup(activity, menu, anchor, 0, false);
        // A one-element array lets the callback record the flag it receives.
        boolean[] closed = new boolean[1];
        popup.g(new y_2() {
            @Override
            public void b(m_2 m, boolean all) {
                closed[0] = all;
            }

            @Override
            public boolean o(m_2 subMenu) {
                return false;
            }
        });

        popup.f();
        assertTrue(popup.a());
        assertNotNull(popup.h());
        // The key down is not consumed; the matching key up is, and after it a() returns false.
        assertFalse(popup.onKey(anchor, KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(popup.onKey(anchor, KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertFalse(popup.a());
        // Once dismissed, the popup throws IllegalStateException instead of opening again.
        try {
            popup.f();
            fail("a dismissed popup cannot be shown again");
        } catch (IllegalStateException expected) {
        }
        // Closing the menu with true reaches the callback, which stores true.
        menu.c(true);
        assertTrue(closed[0]);
    }
}
