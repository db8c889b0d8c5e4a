/*
 * Sends a switch map through SwitchObserver and checks two results. Each entry must land in the
 * SwitchRecorder singleton, along with the keys keySwitchSrc "rpc" and readConfigFromDB "false".
 * The same map must then be passed on to observers of the static
 * SwitchSharedUtil.switchObservable.
 */
package app.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.media.signature.SwitchSharedUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import switchstore.SwitchRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchObserverStoreTest {
    @Test
    public void receivedSwitchesAreStoredThenRepublished() {
        Map<String, String> data = new HashMap<>();
        data.put("netsdk_normal_switch", "{\"db_storage_switch\":\"-1\"}");
        data.put("android_network_core", "{}");
        // A one-slot array lets the lambda observer record what it was given.
        Object[] seen = new Object[1];
        // The static observable is replaced with a fresh one so that only this test's observer is
        // registered.
        SwitchSharedUtil.switchObservable = new SwitchObservable(2);
        SwitchSharedUtil.switchObservable.addObserver((Observable o, Object arg) -> seen[0] = arg);
        // The Observable argument is null. Only the data map drives the update.
        new SwitchObserver(1).update(null, data);
        SwitchRecorder store = SwitchRecorder.getInstance();
        assertEquals("{\"db_storage_switch\":\"-1\"}", store.values.get("netsdk_normal_switch"));
        assertEquals("rpc", store.values.get("keySwitchSrc"));
        assertEquals("false", store.values.get("readConfigFromDB"));
        // assertSame checks that the very same map instance is passed on, not a copy.
        assertSame(data, seen[0]);
    }
}
