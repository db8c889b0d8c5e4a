/*
 * Calls the "peltatro/sheet-system-ui" channel on a StartHost activity to hide and then show the
 * status bar. Hiding sets focusBridge.barsHidden and switches the window's system bar behavior to
 * transient bars on swipe. Showing clears the flag and puts back the behavior that was in place
 * before.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StartHost.Runner.class)
public class AppASheetSystemUiTest {
    @Test
    public void hidingSwitchesToTransientBarsAndShowingRestoresTheBehavior() {
        StartHost host = new StartHost();
        WindowInsetsController insets = host.activity.getWindow().getInsetsController();
        // The starting behavior is saved so the test can check that showing the bars restores it
        // exactly.
        int before = insets.getSystemBarsBehavior();
        host.call("peltatro/sheet-system-ui", "setStatusBarHidden", true);
        assertTrue(host.activity.focusBridge.barsHidden);
        // While the bars are hidden, they come back only transiently when the user swipes.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.getSystemBarsBehavior());
        host.call("peltatro/sheet-system-ui", "setStatusBarHidden", false);
        assertFalse(host.activity.focusBridge.barsHidden);
        assertEquals(before, insets.getSystemBarsBehavior());
    }
}
