/*
 * Checks that ConfigFileObserver reloads ConfigManager when the sdkSharedSwitch prefs file
 * changes. Each round commits a new value for the DB storage switch, reports a MODIFY event for
 * that file, and waits for the queued reload before reading the value back.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.FileObserver;

import app.media.signature.m_2;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigFileObserverTest {
    @Test
    public void changedConfigFileIsReadAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences switches = app.getSharedPreferences("sdkSharedSwitch", Context.MODE_PRIVATE);
        // The observer is given the app's shared_prefs directory, where the sdkSharedSwitch.xml
        // file is written.
        ConfigFileObserver observer = new ConfigFileObserver(app.getDataDir() + "/shared_prefs");
        // Two rounds with different values show that the config is read again on each change, not
        // just once.
        for (String value : new String[] {"on", "off"}) {
            // commit writes synchronously, so the file already holds the new value when the event
            // is sent.
            switches.edit().putString(ConfigKey.DB_STORAGE_SWITCH.getKey(), value).commit();
            // The event is passed to onEvent directly, rather than waiting for a real file event.
            observer.onEvent(FileObserver.MODIFY, "sdkSharedSwitch.xml");
            // The reload runs on the serial executor: a task queued after it runs after it.
            FutureTask<Object> after = new FutureTask<>(() -> null);
            m_2.g(after);
            after.get();
            assertEquals(value, ConfigManager.getInstance().getString(ConfigKey.DB_STORAGE_SWITCH));
        }
    }
}
