/*
 * Drives PeltatroApplication start-up under StartHost.Runner, which installs the manifest's
 * content providers before Application.onCreate and clears ModuleManager's singleton before each
 * test. The tests read the process role, the privacy-consent store and the push component switch.
 * They also build fresh PeltatroApplication objects on the runner application's base context,
 * replaying start-up once consent is stored or once the process name carries the push suffix.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import app.module.ModuleManager;
import app.startup.PrivacyConsentStore;
import app.startup.ProcessType;
import app.startup.PushComponentManager;
import app.util.compat.LambdaAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowApplication;

@RunWith(StartHost.Runner.class)
public class StartAppTest {
    @Test
    public void mainProcessWithoutConsentKeepsPushOff() {
        PeltatroApplication app = StartHost.app();
        assertEquals(ProcessType.MAIN, app.processRole);
        assertFalse(PrivacyConsentStore.isConsentGranted(app));
        assertFalse(app.setupComplete);
        assertFalse(PushComponentManager.isPushEnabled(app));
        // With no consent recorded, main-process activation reports false and push stays off.
        assertFalse(app.activateMainProcess());
    }

    @Test
    public void mainProcessWithConsentEnablesPushOnStart() {
        PeltatroApplication app = StartHost.app();
        // Stores consent by running the adapter under the store's file lock; the cast shows the
        // call hands back a Boolean.
        assertTrue((Boolean) PrivacyConsentStore.runWithFileLock(app, new LambdaAdapter(28)));
        // A second application object is needed because the runner's own one ran onCreate before
        // consent existed. Attaching the same base context lets it see the consent just written.
        PeltatroApplication started = new PeltatroApplication();
        started.attachBaseContext(app.getBaseContext());
        started.onCreate();
        assertTrue(started.setupComplete);
        assertTrue(started.pushComponentsEnabled);
        assertTrue(started.badgeConfigured);
        assertTrue(PushComponentManager.isPushEnabled(app));
    }

    @Test
    public void pushProcessWaitsForTheMainProcess() {
        PeltatroApplication app = StartHost.app();
        PrivacyConsentStore.runWithFileLock(app, new LambdaAdapter(28));
        // The process name is renamed to the package name plus :push before attaching, so the new
        // object takes the PUSH role.
        ShadowApplication.setProcessName(app.getPackageName() + ":push");
        PeltatroApplication push = new PeltatroApplication();
        push.attachBaseContext(app.getBaseContext());
        assertEquals(ProcessType.PUSH, push.processRole);
        push.onCreate();
        assertFalse(push.setupComplete);
        // Even with consent, a push-process start leaves setup incomplete and the push components
        // disabled.
        assertFalse(PushComponentManager.isPushEnabled(app));
    }

    @Test
    public void startupProviderInitialisesWorkManagerAtAppStart() {
        // The WorkManager instance must be the very object ModuleManager recorded for
        // WorkManagerInitializer, which shows the startup provider ran during application start.
        assertSame(WorkManager.getInstance(StartHost.app()),
                ModuleManager.getInstance(StartHost.app()).modules.get(WorkManagerInitializer.class));
    }
}
