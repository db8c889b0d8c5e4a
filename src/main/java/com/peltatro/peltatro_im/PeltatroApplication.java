/*
 * Decides, per process, whether the push SDK may start, and performs each setup step at most once.
 * attachBaseContext works out the process role. It stops for roles other than MAIN and PUSH, and
 * when consent is missing it disables push components in the main process. onCreate sets
 * fcmEnabled and runs initializePushByRole again, then configures the badge and starts
 * BindingNotifier in the main process. Instance flags record which steps have succeeded, so
 * repeated entry through onCreate or activateMainProcess skips finished work. initializePushByRole
 * and configureBadge serialize on stateLock.
 */
package com.peltatro.peltatro_im;

import kotlin.jvm.internal.Intrinsics;

import B0.j;

import app.common.ProcessTypeKt;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitor;
import com.alipay.pushsdk.badge.BadgeSetting;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mpaas.push.external.fcm.Creator;
import com.peltatro.peltatro_im.push.RedactingPushLogger;

import app.startup.PrivacyConsentStore;
import app.startup.PushComponentManager;
import app.startup.ProcessType;

import app.journal.BindingNotifier;

import r7.f_2;

import v6.e_2;

import app.journal.DelegatingPushProxy;

public final class PeltatroApplication extends Application {
    /**
     * Guards initializePushByRole and configureBadge; setupMainProcess and initMpaasSdk run under
     * it only when reached through initializePushByRole.
     */
    public final Object stateLock = new Object();
    /**
     * Once true, initMpaasSdk returns at once without calling the SDK again.
     */
    public boolean setupComplete;
    public boolean pushComponentsEnabled;
    /**
     * False during attachBaseContext and set only in onCreate, so proxy install and the FCM
     * refresh are skipped on the early pass.
     */
    public boolean fcmEnabled;
    public boolean fcmRefreshed;
    public boolean pushProxyInstalled;
    public boolean badgeConfigured;
    /**
     * Stays UNKNOWN until attachBaseContext assigns it; isPushRole is false for UNKNOWN.
     */
    public ProcessType processRole = ProcessType.UNKNOWN;

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        // Failure to set up SDK logging (debug off, the app's sink) is logged and never stops startup.
        try {
            LogUtil.DEBUG_ENABLE = false;
            LogUtil.setPushLogInterface(new RedactingPushLogger());
        } catch (Throwable failure) {
            Log.e("QlPush", "event=mpaas-debug-log-disable-failed type=" + failure.getClass().getSimpleName());
        }
        // Must be set before isPushRole, which reads it.
        processRole = ProcessTypeKt.getProcessType(this);
        if (!isPushRole()) {
            Log.w("QlPush", "event=mpaas-process-rejected role=" + processRole.name());
            return;
        }
        if (!PrivacyConsentStore.isConsentGranted(this)) {
            // Only the main process disables components without consent; a push process just
            // returns and leaves component state as it is.
            if (processRole == ProcessType.MAIN && !PushComponentManager.disablePush(this)) {
                Log.e("QlPush", "event=push-components-disable-failed");
            }
            Log.i("QlPush", "event=mpaas-consent-required");
            return;
        }
        // fcmEnabled is still false here, so this pass does no FCM work; onCreate calls again
        // after setting it.
        initializePushByRole();
    }

    /**
     * Works in order: support services, then SDK setup, then push components, then a recheck that
     * they are enabled. The first failing step disables push and returns false. A failed FCM
     * refresh only logs and does not change the true result.
     */
    public final boolean setupMainProcess() {
        if (!PushComponentManager.isTianyanEnabled(this) &&
            !PushComponentManager.setPushComponentsEnabled(this, PushComponentManager.tianyanServices, true)) {
            PushComponentManager.disablePush(this);
            pushComponentsEnabled = false;
            Log.e("QlPush", "event=mpaas-setup-support-enable-failed");
            return false;
        }
        // initMpaasSdk(true) disables push on its own when setup throws.
        if (!initMpaasSdk(true)) return false;
        if (!PushComponentManager.isPushEnabled(this) &&
            !PushComponentManager.setPushComponentsEnabled(this, PushComponentManager.pushServices, true)) {
            PushComponentManager.disablePush(this);
            pushComponentsEnabled = false;
            Log.e("QlPush", "event=push-components-enable-failed");
            return false;
        }
        // Reads the enabled state back instead of trusting the setter's result.
        pushComponentsEnabled = PushComponentManager.isPushEnabled(this);
        if (!pushComponentsEnabled) {
            PushComponentManager.disablePush(this);
            Log.e("QlPush", "event=push-components-verification-failed");
            return false;
        }
        // Runs at most once per process. fcmRefreshed is set only on success, so an unavailable
        // service, missing config or exception leads to another try on the next call.
        if (fcmEnabled && !fcmRefreshed && PrivacyConsentStore.isConsentGranted(this)) {
            try {
                v6.d_2 availability = v6.d_2.e;
                int code = availability.c(this, e_2.a);
                if (code != 0) {
                    Log.i("QlPush", "event=fcm-unavailable code=" + code);
                } else if (f_2.e(this) == null) {
                    Log.w("QlPush", "event=fcm-config-missing");
                } else {
                    FirebaseMessaging messaging;
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(f_2.b());
                    }
                    messaging.f();
                    fcmRefreshed = true;
                    Log.i("QlPush", "event=fcm-refresh-enabled");
                }
            } catch (Exception failure) {
                Log.w("QlPush", "event=fcm-refresh-failed type=" + failure.getClass().getSimpleName());
            }
        }
        return true;
    }

    public final boolean activateMainProcess() {
        // Returns false without doing anything until onCreate has set fcmEnabled, and outside the
        // main process or without consent.
        if (!fcmEnabled || processRole != ProcessType.MAIN || !PrivacyConsentStore.isConsentGranted(this)) return false;
        boolean ready = initializePushByRole();
        if (ready) configureBadge();
        return ready;
    }

    public final boolean initMpaasSdk(boolean disablePushOnFailure) {
        if (setupComplete) return true;
        try {
            LoggerFactory.initQuinoxless(this);
            ClientMonitor.createInstance(this);
            setupComplete = true;
            Log.i("QlPush", "event=mpaas-setup-complete role=" + processRole.name());
            return true;
        } catch (Throwable failure) {
            // The main process passes true; the push process passes false, so a failure there does
            // not touch component state.
            if (disablePushOnFailure) PushComponentManager.disablePush(this);
            pushComponentsEnabled = false;
            Log.e("QlPush", "event=mpaas-setup-failed type=" + failure.getClass().getSimpleName());
            return false;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the guard, so activateMainProcess can still run later even if this call
        // returns early.
        fcmEnabled = true;
        if (!isPushRole() || !PrivacyConsentStore.isConsentGranted(this)) return;
        boolean ready = initializePushByRole();
        if (processRole == ProcessType.MAIN) {
            if (ready) configureBadge();
            // Starts in the main process even when initialization returned false.
            BindingNotifier.start(this);
        }
    }

    public final boolean initializePushByRole() {
        synchronized (stateLock) {
            // Checked again under the lock, because callers test these conditions before taking
            // it.
            if (!isPushRole() || !PrivacyConsentStore.isConsentGranted(this)) return false;
            if (fcmEnabled && !pushProxyInstalled) {
                try {
                    synchronized (Creator.class) {
                        IExternalPushProxy current = Creator.create(this);
                        // Wraps the created proxy only if it is not already a DelegatingPushProxy,
                        // so repeated calls never nest wrappers. A null proxy installs nothing,
                        // yet pushProxyInstalled still becomes true.
                        if (current != null && !(current instanceof DelegatingPushProxy)) {
                            Creator.sProxy = new DelegatingPushProxy(current);
                        }
                    }
                    pushProxyInstalled = true;
                } catch (RuntimeException failure) {
                    Log.w("QlPush", "event=fcm-adapter-unavailable type=" + failure.getClass().getSimpleName());
                }
            }
            boolean ready;
            switch (processRole) {
                case MAIN:
                    ready = setupMainProcess();
                    break;
                case PUSH:
                    // The push process never enables components itself; it goes on only if the
                    // main process already enabled both sets.
                    if (!PushComponentManager.isTianyanEnabled(this) || !PushComponentManager.isPushEnabled(this)) {
                        pushComponentsEnabled = false;
                        return false;
                    }
                    if (!initMpaasSdk(false)) return false;
                    ready = PushComponentManager.isPushEnabled(this);
                    pushComponentsEnabled = ready;
                    break;
                case OTHER:
                case UNKNOWN:
                    ready = false;
                    break;
                default:
                    throw new j();
            }
            return ready;
        }
    }

    public final void configureBadge() {
        synchronized (stateLock) {
            // Requires finished SDK setup, the enabled flag and a fresh enabled check. A thrown
            // failure leaves badgeConfigured false, so a later call retries.
            if (badgeConfigured || !setupComplete || !pushComponentsEnabled || !PushComponentManager.isPushEnabled(this)) return;
            try {
                BadgeSetting.setBadgeActivityClassName(this, MainActivity.class.getName());
                BadgeSetting.setAutoClearBadges(this, false);
                badgeConfigured = true;
                Log.i("QlPush", "event=mpaas-badge-config-complete");
            } catch (Throwable failure) {
                Log.e("QlPush", "event=mpaas-badge-config-failed type=" + failure.getClass().getSimpleName());
            }
        }
    }

    public final boolean isPushRole() {
        return processRole == ProcessType.MAIN || processRole == ProcessType.PUSH;
    }
}
