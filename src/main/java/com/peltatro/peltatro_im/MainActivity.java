/*
 * Wires a new engine to several named channels and keeps each launch intent and window focus in
 * step with that engine. In k, each channel follows the same steps under its own lock. It detaches
 * the previously stored binding, bumps a shared generation counter, stores a new binding as the
 * current one, and only after leaving the lock attaches a handler built around that binding.
 * onCreate and onNewIntent pass every incoming intent through
 * LocalNotificationManager.handleLaunchIntent first. onWindowFocusChanged reuses the
 * SheetSystemUiController that k creates.
 */
package com.peltatro.peltatro_im;

import kotlin.jvm.internal.Intrinsics;

import app.notification.JournalEvent;

import push.bridge.EventDispatcher;

import K9.d_2;

import V9.g_2;

import L9.c_2;

import N6.H6_2;

import V9.s_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.notification.ChannelBinding;
import app.notification.LocalNotificationManager;
import app.notification.NotificationJournal;
import app.notification.NotifyHelper;
import app.notification.EngineBinding;

import app.journal.ChannelBinding2;
import app.journal.PushStateStore;

import app.notify.DispatchHandler;

import app.startup.SheetSystemUiController;

import ha.M_2;

import state.JournalState;

import tasks.ContextTask;

import ma.h_2;

public final class MainActivity extends d_2 {
    public static final int NO_FLAGS = 0;

    /**
     * Set by k and never cleared here; the object that receives M_2 as its handler.
     */
    public s_2 requiredAccessChannel;
    /**
     * Stays null until k runs, so onWindowFocusChanged must null-check it.
     */
    public SheetSystemUiController focusBridge;

    /**
     * Each block makes the new binding the current owner before its handler is attached. A call
     * that arrives through an older binding can then be compared against the stored owner and its
     * generation. Generations only grow; for example, a counter at 3 gives the new binding 4.
     */
    public final void k(c_2 flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        if (!b.g) {
            H6_2.a(flutterEngine);
        }
        focusBridge = new SheetSystemUiController(this, flutterEngine);
        s_2 channel = new s_2(
            (g_2) flutterEngine.c.f,
            "com.peltatro.peltatro_im/required_access"
        );
        channel.b(new M_2(14, this));
        requiredAccessChannel = channel;

        // Each channel below replaces the previous binding so only the newest engine receives calls.
        Context context = getApplicationContext();
        s_2 journalChannel = new s_2((g_2) flutterEngine.c.f, "peltatro_notification_identity_journal");
        // Assigned only when an earlier push listener exists; while it stays null, the lease
        // release after the push block is skipped.
        String previousPushKey = null;
        app.journal.ChannelBinding journalBinding;
        synchronized (app.journal.NotificationJournal.stateLock) {
            app.journal.ChannelBinding previous = app.journal.NotificationJournal.currentOwner;
            if (previous != null) {
                previous.channel.b(null);
            }
            // The increment and the store share one lock, so two engines starting at once can
            // never get the same generation.
            long generation = app.journal.NotificationJournal.sequence += 1L;
            journalBinding = app.journal.NotificationJournal.currentOwner = new app.journal.ChannelBinding(flutterEngine, journalChannel, generation);
        }
        journalChannel.b(new EventDispatcher(19, journalBinding, context));

        Context runtimeContext = getApplicationContext();
        Intrinsics.checkNotNull(runtimeContext);
        NotificationManager notificationManager = runtimeContext.getApplicationContext()
                .getSystemService(NotificationManager.class);
        Intrinsics.checkNotNull(notificationManager);
        // Registers the runtime notification channel when it is missing.
        if (Build.VERSION.SDK_INT >= 26 && io.flutter.plugin.editing.i_2.c(notificationManager) == null) {
            com.dexterous.flutterlocalnotifications.a_2.o();
            NotificationChannel notificationChannel = io.flutter.plugin.editing.i_2.b();
            io.flutter.plugin.editing.i_2.l(notificationChannel);
            com.dexterous.flutterlocalnotifications.a_2.p(notificationChannel);
            io.flutter.plugin.editing.i_2.x(notificationChannel);
            io.flutter.plugin.editing.i_2.A(notificationChannel);
            io.flutter.plugin.editing.i_2.B(notificationChannel);
            // createNotificationChannel exists only from API 26, which the guard above enforces;
            // later calls of k find the channel and skip this block.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        s_2 runtimeChannel = new s_2((g_2) flutterEngine.c.f, "com.peltatro.peltatro_im/notification_runtime");
        EngineBinding runtimeBinding;
        synchronized (NotifyHelper.lock) {
            EngineBinding previous = NotifyHelper.activeBinding;
            if (previous != null) {
                previous.channel.b(null);
            }
            long generation = NotifyHelper.generation += 1L;
            runtimeBinding = NotifyHelper.activeBinding = new EngineBinding(flutterEngine, runtimeChannel, generation);
        }
        runtimeChannel.b(new EventDispatcher(18, runtimeBinding, runtimeContext));

        LocalNotificationManager localNotifications = LocalNotificationManager.INSTANCE;
        Context localContext = getApplicationContext();
        Intrinsics.checkNotNull(localContext);
        // This registry is used both to release the old session's leases and by the new handler
        // and worker task, so all three see the same store.
        NotificationJournal registry = localNotifications.getStore(localContext);
        s_2 localChannel = new s_2((g_2) flutterEngine.c.f, "com.peltatro.peltatro_im/local_notification_open");
        ChannelBinding previousLocal;
        ChannelBinding localBinding;
        synchronized (LocalNotificationManager.lock) {
            previousLocal = LocalNotificationManager.currentSession;
            if (previousLocal != null) {
                previousLocal.channel.b(null);
            }
            long generation = LocalNotificationManager.generation += 1L;
            // Each session gets a fresh token built from 16 bytes of
            // LocalNotificationManager.random and stored in its binding next to the generation.
            byte[] tokenBytes = new byte[16];
            LocalNotificationManager.random.nextBytes(tokenBytes);
            String sessionToken = h_2.n(tokenBytes, "", new JournalEvent(0), 30);
            localBinding = new ChannelBinding(flutterEngine, localChannel, generation, sessionToken);
            LocalNotificationManager.currentSession = localBinding;
        }
        // The release runs outside the lock and only after the new session is already current,
        // using the replaced session's leaseOwner.
        if (previousLocal != null) {
            registry.releaseLeases(previousLocal.leaseOwner);
        }
        localChannel.b(new DispatchHandler(localBinding, localContext, registry, 5));
        // Queued after the handler is attached, so the background task runs with the binding that
        // is now current.
        LocalNotificationManager.worker.execute(new JournalState(20, registry, localBinding));

        Context pushContext = getApplicationContext();
        s_2 pushChannel = new s_2((g_2) flutterEngine.c.f, "peltatro_push_mpaas");
        ChannelBinding2 pushBinding;
        synchronized (PushStateStore.bindingLock) {
            ChannelBinding2 previous = PushStateStore.pushListener;
            if (previous != null) {
                previousPushKey = previous.leaseOwner;
                previous.channel.b(null);
            }
            // Counts up from PushStateStore.lastSeenMs. The key joins instanceId and this
            // generation; for example, lastSeenMs 41 gives generation 42 and a key ending in
            // ":42".
            long generation = PushStateStore.lastSeenMs + 1L;
            PushStateStore.lastSeenMs = generation;
            String key = PushStateStore.instanceId + ":" + generation;
            pushBinding = PushStateStore.pushListener = new ChannelBinding2(flutterEngine, pushChannel, generation, key);
        }
        // The previous listener's key was captured inside the lock, so its lease is released even
        // though the listener has already been replaced.
        if (previousPushKey != null) {
            Intrinsics.checkNotNull(pushContext);
            PushStateStore.releaseOpenedLease(pushContext, previousPushKey);
        }
        pushChannel.b(new EventDispatcher(20, pushBinding, pushContext));
        PushStateStore.singleThreadExecutor.execute(new ContextTask(pushContext, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The intent is rewritten before super.onCreate, so the framework and every later
        // getIntent call see the handled version.
        Intent launchIntent = LocalNotificationManager.INSTANCE.handleLaunchIntent(this, getIntent());
        setIntent(launchIntent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Follows the same order as onCreate: handle, store with setIntent, then hand to super.
        intent = LocalNotificationManager.INSTANCE.handleLaunchIntent(this, intent);
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SheetSystemUiController controller = focusBridge;
        // Reapplies visibility only when focus is regained while the controller reports hidden
        // bars; losing focus does nothing.
        if (controller != null && hasFocus && controller.barsHidden) {
            controller.applyBarsVisibility(true);
        }
    }

}
