/*
 * Checks how PushProxyFactory orders and picks vendor push creators. sortCreators returns creator
 * class names in priority order, and getProxy walks the static creators list and keeps the chosen
 * proxy in the static proxy field. Both tests change that shared static state, so each one
 * snapshots creators first and restores it afterwards. The second test also clears proxy so that
 * the choice is made again.
 */
package app.push3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushProxyFactoryChoiceTest {
    @Test
    public void honorMovesBeforeHmsAndFcmToTheEnd() {
        // creators is a static list that other tests read, so a copy is kept and put back at the
        // end.
        List<String> saved = new ArrayList<>(PushProxyFactory.creators);
        String p = "com.mpaas.push.external.";
        String[] order = PushProxyFactory.sortCreators(true, true);
        // The expected order puts the honor creator first, keeps both hms creators ahead of the
        // rest, and leaves fcm last.
        assertArrayEquals(new String[] {p + "honor.Creator", p + "hms.Creator", p + "hms5.Creator", p + "mi.Creator",
                p + "vivo.Creator", p + "oppo.Creator", p + "fcm.Creator"}, order);
        PushProxyFactory.creators.clear();
        PushProxyFactory.creators.addAll(saved);
    }

    @Test
    public void withoutALoadableVendorTheEmptyProxyIsChosenOnce() {
        List<String> saved = new ArrayList<>(PushProxyFactory.creators);
        PushProxyFactory.creators.clear();
        // One name does not resolve to any class, and the other resolves to a plain Object that
        // carries no vendor code, so neither entry can supply a proxy.
        PushProxyFactory.creators.addAll(Arrays.asList("no.such.Creator", "java.lang.Object"));
        // Clearing the cached proxy makes getProxy run its selection instead of returning an
        // earlier result.
        PushProxyFactory.proxy = null;
        try {
            Object chosen = PushProxyFactory.getProxy(RuntimeEnvironment.getApplication());
            assertTrue(chosen instanceof EmptyPushProxy);
            // The second call must return the same instance, which shows that the fallback is
            // cached and not rebuilt.
            assertSame(chosen, PushProxyFactory.getProxy(RuntimeEnvironment.getApplication()));
        } finally {
            PushProxyFactory.proxy = null;
            PushProxyFactory.creators.clear();
            PushProxyFactory.creators.addAll(saved);
        }
    }
}
