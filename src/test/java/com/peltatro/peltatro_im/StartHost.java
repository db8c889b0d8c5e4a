package com.peltatro.peltatro_im;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test host: boots MainActivity through the Flutter stand-in and plays the Dart side. */
final class StartHost {
    final MainActivity activity;
    final List<String> toDart = new ArrayList<>();

    StartHost() {
        keystore.AndroidKeyStoreProvider.install();
        createProviders();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.b.engine.c.f.dartSide = (channel, call, reply) -> toDart.add(channel + " " + call.method);
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts. */
    @SuppressWarnings("unchecked")
    static void createProviders() {
        try {
            for (ProviderInfo info : app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static PeltatroApplication app() {
        return (PeltatroApplication) RuntimeEnvironment.getApplication();
    }

    /** A call from Dart; waits for the reply, which may come from a worker thread. */
    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        activity.b.engine.c.f.call(channel, new MethodCall(method, arguments), reply);
        return reply.await();
    }

    static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static final class Reply implements V9.r_2 {
        volatile String kind;
        volatile Object value;

        @Override
        public void success(Object result) {
            value = result;
            kind = "success";
        }

        @Override
        public void error(String code, String message, Object details) {
            value = code;
            kind = "error";
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }

        Reply await() {
            for (int i = 0; i < 500 && kind == null; i++) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (kind == null) {
                throw new AssertionError("no reply");
            }
            return this;
        }

        @Override
        public String toString() {
            return kind + ":" + value;
        }
    }
}
