package app.bindservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;

import app.ipcfactory.IpcContextManagerFactory;
import app.notify.PushClient;
import app.push.OreoServiceConnection;
import app.pushservice.PushRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindRecoveryTest {
    private static Intent lastStarted(ShadowApplication shadow) {
        Intent last = null;
        for (Intent i = shadow.getNextStartedService(); i != null; i = shadow.getNextStartedService()) last = i;
        return last;
    }

    @Test
    public void lostPushServiceIsReboundAndAppInfoRefreshed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);
        PushClient client = new PushClient(app);
        BindServiceConnection connection = new BindServiceConnection(client);
        client.connection = connection;
        connection.onServiceConnected(new ComponentName(app, "x.Push"), new Binder());
        assertTrue(client.connected);
        PushDeathRecipient recipient = (PushDeathRecipient) client.deathRecipient;

        recipient.binderDied();
        assertFalse(client.connected);
        assertEquals("com.mpaas.push.action.UPDATE_APP_INFO", lastStarted(shadow).getAction());
        assertSame(connection, shadow.getBoundServiceConnections().get(0));

        connection.onServiceConnected(new ComponentName(app, "x.Push"), new Binder());
        assertSame(recipient, client.deathRecipient);
        connection.onServiceDisconnected(null);
        assertFalse(client.connected);
        assertEquals("com.mpaas.push.action.UPDATE_APP_INFO", lastStarted(shadow).getAction());
    }

    @Test
    public void connectingTheRegistryInitsItsIpcManagerAndSetsBound() throws Exception {
        PushRegistry registry = new PushRegistry();
        OreoServiceConnection connection = new OreoServiceConnection(registry);
        connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), "x.Push"), new Binder());
        for (int i = 0; i < 200 && !registry.bound; i++) {
            Thread.sleep(10);
        }
        assertTrue(registry.bound);
        assertSame(connection.contextRef, IpcContextManagerFactory.get().ipcManager);
        assertNotNull(registry.deathRecipient);
    }

    @Test
    public void registryDeathResetsStateAndRunsTheRebindTask() {
        PushRegistry registry = new PushRegistry();
        registry.bound = true;
        registry.ipcManager = new Object();
        registry.executor = Runnable::run;
        new PushDeathRecipient(1, registry).binderDied();
        assertFalse(registry.bound);
        assertEquals(null, registry.ipcManager);
        assertTrue(registry.lastBindTime > 0);
    }
}
