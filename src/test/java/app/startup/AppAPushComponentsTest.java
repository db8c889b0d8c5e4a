/*
 * Switches the app's push components on as a group and then off again through
 * PushComponentManager, checking isPushEnabled after each step. Turning push on must not turn on
 * the separate Tianyan component. The test runs with the app's own PeltatroApplication, not a
 * plain Application.
 */
package app.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltatro.peltatro_im.PeltatroApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppAPushComponentsTest {
    @Test
    public void pushComponentsAreSwitchedOnAndOffTogether() {
        PeltatroApplication app = (PeltatroApplication) RuntimeEnvironment.getApplication();
        // The pushServices group is enabled in one call, and the call reports success.
        assertTrue(PushComponentManager.setPushComponentsEnabled(app, PushComponentManager.pushServices, true));
        assertTrue(PushComponentManager.isPushEnabled(app));
        assertFalse(PushComponentManager.isTianyanEnabled(app));
        // disablePush must reverse the enable, so isPushEnabled reads false afterwards.
        assertTrue(PushComponentManager.disablePush(app));
        assertFalse(PushComponentManager.isPushEnabled(app));
    }
}
