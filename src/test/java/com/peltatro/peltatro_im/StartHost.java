/*
 * Boots MainActivity under Robolectric and plays the Dart side. call sends a MethodCall into the
 * activity's engine and blocks on a Reply, while toDart gathers the channel and method of each
 * call passed to the dartSide hook. Runner and ProvidersFirst make each test start like a fresh
 * process, clearing ModuleManager's singleton and installing the manifest's content providers
 * before Application.onCreate. settle and Reply.await pump the main looper between short sleeps,
 * so results that worker threads post can finish.
 */
package com.peltatro.peltatro_im;

import io.flutter.plugin.common.MethodCall;

import app.module.ModuleManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.inject.Injector;

/** Test host: boots MainActivity through the Flutter stand-in and plays the Dart side; its tests run with {@link Runner}. */
final class StartHost {
    final MainActivity activity;
    final List<String> toDart = new ArrayList<>();

    StartHost() {
        // The keystore provider is installed before the activity is built, so any key-store use
        // during start-up finds it.
        keystore.AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Records each call sent to this hook as the channel, a space and the method, such as
        // peltatro_push_mpaas onArrived.
        activity.b.engine.c.f.dartSide = (channel, call, reply) -> toDart.add(channel + " " + call.method);
    }

    /** Starts the app as Android does: the manifest's content providers are created before Application.onCreate. */
    public static final class Runner extends RobolectricTestRunner {
        /**
         * One shared injector that binds ProvidersFirst as the test environment; it lives in a
         * static, so every Runner reuses it.
         */
        private static final Injector INJECTOR = defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
                new AndroidSandbox.TestEnvironmentSpec(ProvidersFirst.class)).build();

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, INJECTOR);
        }
    }

    /** Robolectric's Android environment with its install of the manifest's providers (off by default) on. */
    public static final class ProvidersFirst extends AndroidTestEnvironment {
        public ProvidersFirst(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
            // Set in the constructor so that it already holds when application state is set up.
            setInstallContentProviders(true);
        }

        /** Each start is a new process: the singleton the startup provider fills starts empty, as the process's statics do. */
        @Override
        public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration configuration, AndroidManifest manifest) {
            // Cleared before the parent's setup, which creates the application and runs providers
            // and onCreate; otherwise they would find the module map an earlier test filled.
            ModuleManager.instance = null;
            super.setUpApplicationState(tmpDirName, configuration, manifest);
        }
    }

    static PeltatroApplication app() {
        return (PeltatroApplication) RuntimeEnvironment.getApplication();
    }

    /** A call from Dart; waits for the reply, which may come from a worker thread. */
    Reply call(String channel, String method, Object arguments) {
        // A new Reply for each call; its fields stay null until the channel answers, and a worker
        // thread may answer after the engine call returns.
        Reply reply = new Reply();
        activity.b.engine.c.f.call(channel, new MethodCall(method, arguments), reply);
        return reply.await();
    }

    /**
     * Idles the main looper five times with 20 ms sleeps, about 100 ms in all, then once more, so
     * results that worker threads post meanwhile are run.
     */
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

    /**
     * Fields are volatile because worker threads may answer while the test thread polls in await.
     */
    static final class Reply implements V9.r_2 {
        volatile String kind;
        volatile Object value;

        @Override
        public void success(Object result) {
            value = result;
            // kind is written after value; as both are volatile, a reader that sees kind also sees
            // that value.
            kind = "success";
        }

        @Override
        public void error(String code, String message, Object details) {
            // Only the error code is kept, so toString gives strings such as error:invalid_clear,
            // and message and details are dropped.
            value = code;
            kind = "error";
        }

        @Override
        public void notImplemented() {
            // value stays null, giving notImplemented:null.
            kind = "notImplemented";
        }

        Reply await() {
            // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper
            // each round so replies posted to the main thread are delivered.
            for (int i = 0; i < 500 && kind == null; i++) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // A channel that never answers fails the test here instead of comparing a null kind.
            if (kind == null) {
                throw new AssertionError("no reply");
            }
            return this;
        }

        @Override
        public String toString() {
            // Gives the kind:value form the tests compare, such as success:null when a handler
            // answers null.
            return kind + ":" + value;
        }
    }
}
