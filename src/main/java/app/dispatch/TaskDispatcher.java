/*
 * Carries three untyped slots and an int selector, and run() switches on that selector and casts
 * each slot to the types its branch expects. A caller must therefore pair every kind with matching
 * objects, or the cast throws ClassCastException when the task runs. Some branches build further
 * instances of this class. Kind 11 attaches a kind-10 instance to the future it creates, and kinds
 * 22 and 26 run an operation and then post kind 23 or 27 to a main-thread handler. That handler
 * re-checks whether the channel is still current before replying. Kind 25 delegates to
 * releaseAudioTrack, and any kind not listed falls to the default branch.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import B.V1_2;

import N6.B6_2;
import N6.W6_2;
import N6.l8_2;
import N6.x6_2;
import N6.z6_2;

import O6.q3_2;
import O6.x3_2;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import m.q1_2;

import app.notification.ChannelBinding;
import app.notification.EngineBinding;
import app.notification.LocalNotificationManager;
import app.notification.NotificationStateException;
import app.notification.NotifyHelper;

/**
 * Every field is final and set once in a constructor, so an instance carries fixed arguments that
 * run() only reads. This lets the same object be posted to a handler or executor and run later.
 */
public final class TaskDispatcher implements Runnable {

    // Selects which task run() performs.
    public final int kind;

    /**
     * For most kinds this slot holds the receiver the branch acts on, such as a session, a cancel
     * flag, a channel or a processor.
     */
    public final java.lang.Object first;

    /**
     * For most kinds this holds the second argument, such as a config, a completer, a result or
     * one of two alternative runnables.
     */
    public final java.lang.Object second;

    /**
     * For most kinds this holds the last argument, such as a completer, an operation or a computed
     * reply value; kinds 23, 27 and 28 pass it on uncast.
     */
    public final java.lang.Object third;

    /**
     * The selector comes last, after the three slots; the call to this constructor that builds the
     * kind-10 completion, for example, passes processor, future, workerWrapper and then 10.
     */
    public TaskDispatcher(java.lang.Object obj, java.lang.Object obj2,
            java.lang.Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes the selector at 3, so this overload always produces the task that applies config to
     * session.a and then completes the completer.
     */
    public TaskDispatcher(X.f_2 session, H.H_2 config, r0.h_2 completer) {
        this.kind = 3;
        Map map = Collections.EMPTY_MAP;
        this.first = session;
        this.second = config;
        this.third = completer;
    }

    /**
     * Same shape as the kind-3 overload but for a Y.e_2 session, fixing the selector at 8.
     */
    public TaskDispatcher(Y.e_2 session, H.H_2 config, r0.h_2 completer) {
        this.kind = 8;
        Map map = Collections.EMPTY_MAP;
        this.first = session;
        this.second = config;
        this.third = completer;
    }

    /**
     * Flushes and then releases the track inside try, so the finally block still notifies and
     * updates the shared counter even if flush or release throws; the exception then leaves run().
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.first;
        Handler handler = (Handler) this.second;
        e1.m_2 listener = (e1.m_2) this.third;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // Posting is skipped when the handler's looper thread has ended, so the listener is
            // only notified while that thread is alive.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(new com.google.firebase.messaging.E_2(17, listener));
            }
            // Under the monitor of k1.x_2.r, this decrements the shared count k1.x_2.t. When the
            // count reaches zero, it shuts down the ExecutorService in k1.x_2.s and nulls the
            // field. For example, with t at 2 this call leaves 1 and keeps the executor, and the
            // next release takes it to 0 and shuts it down.
            synchronized (k1.x_2.r) {
                if (--k1.x_2.t == 0) {
                    ExecutorService releaseExecutor = k1.x_2.s;
                    releaseExecutor.shutdown();
                    k1.x_2.s = null;
                }
            }
        }
    }

    @Override
    public final void run() {
        // Assigned only by the kind-10 branch, from the future's Boolean or the fallback after a
        // failed get.
        boolean isEnabled;
        int i3 = this.kind;
        switch (i3) {
            case 0:
                {
                    // An error takes precedence; the list is passed on only when no Throwable was
                    // supplied.
                    java.lang.Throwable error = (java.lang.Throwable) this.first;
                    b_2 listenerHolder = (b_2) this.second;
                    java.util.List list = (java.util.List) this.third;
                    if (error != null) {
                        listenerHolder.b.onError(error);
                    } else {
                        listenerHolder.b.a(list);
                    }
                    return;
                }
            case 1:
                {
                    java.util.ArrayList arrayList = (java.util.ArrayList) this.first;
                    androidx.lifecycle.E_2 observer = (androidx.lifecycle.E_2) this.second;
                    java.lang.String id = (java.lang.String) this.third;
                    // An IllegalArgumentException thrown by the search or the observer call is
                    // caught and dropped, so this branch ends without reporting it.
                    try {
                        java.lang.Object obj = null;
                        // Picks the first element whose f() satisfies Intrinsics.areEqual against id. If
                        // nothing matches, or the match has no lifecycle, the observer is left
                        // alone.
                        java.util.Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            java.lang.Object candidate = it.next();
                            if (Intrinsics.areEqual(((JournalJsonHelper) candidate).f(), id)) {
                                obj = candidate;
                                break;
                            }
                        }
                        JournalJsonHelper journalJsonHelper2 =
                                (JournalJsonHelper) obj;
                        if (journalJsonHelper2 != null) {
                            // A match whose q() returns null is skipped, so only a non-null
                            // lifecycle receives the observer through i.
                            androidx.lifecycle.C_2 lifecycle = journalJsonHelper2.q();
                            if (lifecycle != null) {
                                lifecycle.i(observer);
                            }
                        }
                    } catch (java.lang.IllegalArgumentException e) {
                        // ignored
                    }
                    return;
                }
            case 2:
                {
                    C5.g_2 loaderConfig = (C5.g_2) this.first;
                    B6_2 loadCallback = (B6_2) this.second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                    try {
                        // A null font config is turned into a RuntimeException. The catch below
                        // sends that exception to the callback and shuts the executor down, the
                        // same path any load failure takes.
                        Q0.g_2 fontConfig = z6_2.a(loaderConfig.a);
                        if (fontConfig == null) {
                            throw new RuntimeException(
                                    "EmojiCompat font provider not available on this device.");
                        }
                        Q0.p_2 fontLoader = (Q0.p_2) fontConfig.b;
                        // The executor is stored in fontLoader.f under the lock held in
                        // fontLoader.d before loading starts, so the loader has it before the
                        // Q0.m_2 callback is attached.
                        synchronized (fontLoader.d) {
                            fontLoader.f = executor;
                        }
                        ((Q0.j) fontConfig.b).a(new Q0.m_2(loadCallback, executor));
                    } catch (Throwable th3) {
                        loadCallback.a(th3);
                        // On failure the executor passed in is shut down here, because no load
                        // will continue on it.
                        executor.shutdown();
                    }
                    return;
                }
            case 3:
                {
                    X.f_2 session = (X.f_2) this.first;
                    H.H_2 config = (H.H_2) this.second;
                    Map map = Collections.EMPTY_MAP;
                    r0.h_2 completer = (r0.h_2) this.third;
                    try {
                        // On success the completer gets null through b; a RuntimeException goes to
                        // d instead. Errors and other non-runtime throwables are not caught and
                        // leave run().
                        session.a.e(config);
                        completer.b(null);
                    } catch (java.lang.RuntimeException e2) {
                        completer.d(e2);
                    }
                    return;
                }
            case 4:
                {
                    X.f_2 session = (X.f_2) this.first;
                    java.lang.Runnable runnable = (java.lang.Runnable) this.second;
                    java.lang.Runnable runnable2 = (java.lang.Runnable) this.third;
                    // Exactly one of the two runnables runs, chosen by session.j; the other is
                    // never invoked by this task.
                    if (session.j) {
                        runnable.run();
                    } else {
                        runnable2.run();
                    }
                    return;
                }
            case 5:
                ((com.google.firebase.messaging.s_2) this.first).m((X.n_2) this.second, (Map.Entry) this.third);
                return;
            case 6:
                {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    r0.h_2 completer = (r0.h_2) this.second;
                    g3.p_2 action = (g3.p_2) this.third;
                    // The cancel flag is read once before starting; if it is already set, the
                    // completer is not touched by this task at all.
                    if (!cancelled.get()) {
                        try {
                            // Any Throwable from the action, Errors included, is passed to the
                            // completer's d, so failures do not escape run().
                            action.b();
                            completer.b(null);
                        } catch (Throwable th) {
                            completer.d(th);
                        }
                    }
                    return;
                }
            case 7:
                {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    r0.h_2 completer = (r0.h_2) this.second;
                    za.a_2 operation = (za.a_2) this.third;
                    if (!cancelled.get()) {
                        try {
                            // Like kind 6, but the operation's return value is handed to the
                            // completer's b instead of null.
                            completer.b(operation.b());
                        } catch (Throwable th) {
                            completer.d(th);
                        }
                    }
                    return;
                }
            case 8:
                {
                    Y.e_2 session = (Y.e_2) this.first;
                    H.H_2 config = (H.H_2) this.second;
                    Map map = Collections.EMPTY_MAP;
                    r0.h_2 completer = (r0.h_2) this.third;
                    try {
                        // Mirrors kind 3 for a Y.e_2 session, with null on success and the
                        // RuntimeException on failure.
                        session.a.e(config);
                        completer.b(null);
                    } catch (java.lang.RuntimeException e3) {
                        completer.d(e3);
                    }
                    return;
                }
            case 9:
                {
                    Y.e_2 session = (Y.e_2) this.first;
                    java.lang.Runnable runnable3 = (java.lang.Runnable) this.second;
                    java.lang.Runnable runnable4 = (java.lang.Runnable) this.third;
                    // Mirrors kind 4, choosing the runnable by session.f instead of session.j.
                    if (session.f) {
                        runnable3.run();
                    } else {
                        runnable4.run();
                    }
                    return;
                }
            case 10:
                {
                    Y2.e_2 processor = (Y2.e_2) this.first;
                    r0.k_2 future = (r0.k_2) this.second;
                    Y2.I_2 workerWrapper = (Y2.I_2) this.third;
                    // This branch is the completion listener that kind 11 attaches to the work
                    // future. An interrupted or failed get falls back to true, so such a failure
                    // is reported as reschedule = true.
                    try {
                        isEnabled = (java.lang.Boolean) future.b.get();
                    } catch (java.lang.InterruptedException | ExecutionException e4) {
                        isEnabled = true;
                    }
                    // Everything below runs under processor.k, the same lock kind 11 holds while
                    // registering the wrapper, so this cleanup cannot interleave with that
                    // registration.
                    synchronized (processor.k) {
                        f3.k_2 workId = l8_2.a(workerWrapper.a);
                        java.lang.String workSpecId = workId.a;
                        // processor.b is called only when processor.c for this id is this same
                        // workerWrapper by reference, so an entry holding a different wrapper for
                        // the id is left in place.
                        if (processor.c(workSpecId) == workerWrapper) {
                            processor.b(workSpecId);
                        }
                        X2.w_2.e().a(Y2.e_2.l, Y2.e_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + isEnabled);
                        // Each listener in processor.j is called with the work id and the flag
                        // while the lock is still held.
                        java.util.Iterator it2 = processor.j.iterator();
                        while (it2.hasNext()) {
                            ((Y2.b_2) it2.next()).b(
                                    workId, isEnabled);
                        }
                    }
                    return;
                }
            case 11:
                {
                    J4.c_2 startRequest = (J4.c_2) this.first;
                    Y2.j token = (Y2.j) this.second;
                    // Turns a start token into running work. It first loads the WorkSpec, then
                    // under processor.k either joins an existing run, rejects the request, or
                    // builds and registers a new wrapper.
                    Y2.e_2 processor = (Y2.e_2) startRequest.b;
                    f3.k_2 workId = token.a;
                    final java.lang.String workSpecId = workId.a;
                    final java.util.ArrayList tags = new java.util.ArrayList();
                    // The Y2.d_2 passed to processor.e.n receives the tags list and the id, so
                    // tags can be filled by that lookup before they are given to the wrapper
                    // builder.
                    f3.p_2 workSpec = (f3.p_2) processor.e.n(new Y2.d_2(processor, tags, workSpecId, 0));
                    // A missing WorkSpec is logged, and a c0_2 kind-13 task for this work id is
                    // handed to the executor in processor.d.e; nothing is registered.
                    if (workSpec == null) {
                        X2.w_2.e().h(Y2.e_2.l, "Didn't find WorkSpec for id " + workId);
                        ((R.e_2) processor.d.e).execute(new c0_2(13, processor, workId));
                        return;
                    }
                    synchronized (processor.k) {
                        boolean enqueued;
                        // The inner block takes the same monitor the thread already holds; Java
                        // monitors are reentrant, so this does not block.
                        synchronized (processor.k) {
                            enqueued = processor.c(workSpecId) != null;
                        }
                        if (enqueued) {
                            Set tokens = (Set) processor.h.get(workSpecId);
                            // The set stored under an id is never empty here, because registration
                            // below always stores it with one token. If that first token's id has
                            // the same b as workId, the new token joins the set and no second run
                            // starts. Otherwise the kind-13 task is sent.
                            if (((Y2.j) tokens.iterator().next()).a.b == workId.b) {
                                tokens.add(token);
                                X2.w_2.e().a(Y2.e_2.l,
                                        "Work " + workId + " is already enqueued for processing");
                            } else {
                                ((R.e_2) processor.d.e).execute(new c0_2(13, processor, workId));
                            }
                            return;
                        }
                        // A WorkSpec whose t differs from workId.b also sends the kind-13 task
                        // instead of starting work.
                        if (workSpec.t != workId.b) {
                            ((R.e_2) processor.d.e).execute(new c0_2(13, processor, workId));
                            return;
                        }
                        Context context = processor.b;
                        X2.b_2 configuration = processor.c;
                        com.google.firebase.messaging.s_2 taskExecutor = processor.d;
                        WorkDatabase workDatabase = processor.e;
                        // The wrapper is built from the processor's context, configuration, task
                        // executor and database plus the loaded spec and tags.
                        q1_2 wrapperBuilder = new q1_2(context, configuration, taskExecutor, processor, workDatabase, workSpec, tags);
                        Y2.I_2 workerWrapper = new Y2.I_2(wrapperBuilder);
                        Ma.x_2 dispatcher = (Ma.x_2) workerWrapper.d.c;
                        Ma.j0_2 job = Ma.E_2.c();
                        // The future runs Y2.F_2 for the wrapper on a context combining the
                        // wrapper's dispatcher with a fresh job.
                        r0.k_2 future = W6_2.a(q3_2.c(dispatcher, job), new Y2.F_2(workerWrapper, null));
                        TaskDispatcher completion = new TaskDispatcher(processor, future, workerWrapper, 10);
                        R.e_2 mainExecutor = (R.e_2) processor.d.e;
                        // The kind-10 completion is attached on the processor's main executor
                        // before the wrapper is put into g and h. Because kind 10 needs
                        // processor.k, its cleanup waits until this block releases the lock, even
                        // if the future completes at once.
                        future.b.a(completion, mainExecutor);
                        processor.g.put(workSpecId, workerWrapper);
                        // The token set starts with just this token; a later request whose id
                        // matches on b is added to it rather than starting another run.
                        HashSet set = new HashSet<>();
                        set.add(token);
                        processor.h.put(workSpecId, set);
                    }
                    // Logged after the lock is released and only on the path that started new
                    // work; every early return skips it.
                    X2.w_2.e().a(Y2.e_2.l, Y2.e_2.class.getSimpleName() + ": processing " + workId);
                    return;
                }
            case 12:
                {
                    ViewGroup container = (ViewGroup) this.first;
                    View view = (View) this.second;
                    androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.e_2) this.third;
                    // Both arguments are checked for null before the transition is ended, so a
                    // null container or info fails before any view work.
                    Intrinsics.checkNotNullParameter(container, "$container");
                    Intrinsics.checkNotNullParameter(animationInfo, "this$0");
                    container.endViewTransition(view);
                    // After the view transition ends, animationInfo itself is passed to c on
                    // animationInfo.c.a.
                    animationInfo.c.a.c(animationInfo);
                    return;
                }
            case 13:
                {
                    androidx.fragment.app.C0_2 inOperation = (androidx.fragment.app.C0_2) this.first;
                    androidx.fragment.app.C0_2 outOperation = (androidx.fragment.app.C0_2) this.second;
                    androidx.fragment.app.m_2 changeInfo = (androidx.fragment.app.m_2) this.third;
                    androidx.fragment.app.G_2 inFragment = inOperation.c;
                    androidx.fragment.app.G_2 outFragment = outOperation.c;
                    boolean isPop = changeInfo.o;
                    androidx.fragment.app.w0 transitionImpl = androidx.fragment.app.r0_2.a;
                    Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                    Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                    // On a pop the out fragment's enter transition callback is read; otherwise the
                    // in fragment's is read.
                    if (isPop) {
                        outFragment.getEnterTransitionCallback();
                    } else {
                        inFragment.getEnterTransitionCallback();
                    }
                    return;
                }
            case 14:
                {
                    com.google.firebase.messaging.g_2 service = (com.google.firebase.messaging.g_2) this.first;
                    Intent intent = (Intent) this.second;
                    U6.i_2 taskSource = (U6.i_2) this.third;
                    try {
                        // The task source is completed with null in finally, so it completes
                        // whether handleIntent returns or throws. An exception still propagates
                        // out of run() afterwards.
                        service.handleIntent(intent);
                    } finally {
                        taskSource.b(null);
                    }
                    return;
                }
            case 15:
                {
                    m5.c_2 recorderCallback = (m5.c_2) this.first;
                    H.Q0_2 request = (H.Q0_2) this.second;
                    d1_2 inputTimebase = (d1_2) this.third;
                    // A request that is already done is ignored at once, and the session state is
                    // not inspected.
                    boolean ignore = request.h.b.isDone();
                    if (!ignore) {
                        C.d_2 currentSession = ((e0.G_2) recorderCallback.g).e0_3;
                        int ordinal = ((e0.W_2) currentSession.h).ordinal();
                        // Only ordinals 1 and 3 can set ignore, and only for the same request
                        // while recorder.s() is false. Ordinals 0, 2 and 4 leave it false so a new
                        // session is built, and any other ordinal throws.
                        switch (ordinal) {
                            case 0:
                            case 2:
                            case 4:
                                break;
                            case 1:
                            case 3:
                                // A session already configured for this request is kept while recording persists.
                                ignore = (H.Q0_2) currentSession.g == request
                                        && !((e0.G_2) recorderCallback.g).s();
                                break;
                            default:
                                throw new IllegalStateException(
                                        "State " + (e0.W_2) currentSession.h + " is not handled");
                        }
                    }
                    if (ignore) {
                        // The log records whether the request was serviced and the current
                        // session, then the branch returns without touching the recorder.
                        N6.d1_2.k("Recorder",
                                "Ignore the SurfaceRequest " + request + " isServiced: " + request.h.b.isDone()
                                + " VideoEncoderSession: " + ((e0.G_2) recorderCallback.g).e0_3
                                + " has been configured with a persistent in-progress recording.");
                        return;
                    }
                    e0.G_2 recorder = (e0.G_2) recorderCallback.g;
                    aa.n0_2 encoderFactory = recorder.e;
                    R.i_2 sequentialExecutor = recorder.d;
                    Executor executor = recorder.c;
                    // A fresh session is created from the recorder's encoder factory and its two
                    // executors; the previous session is replaced further down.
                    C.d_2 newSession = new C.d_2(encoderFactory, sequentialExecutor, executor);
                    e0.p_2 mediaSpec = (e0.p_2) e0.G_2.o(recorder.E);
                    H.H_2 requestConfig = request.c;
                    k0.h_2 encoderInfo = k0.f_2.c(requestConfig, mediaSpec, recorder.v);
                    e0.g0_2 videoSpec = mediaSpec.a;
                    Size surfaceSize = request.b;
                    Range frameRateRange = request.d;
                    Intrinsics.checkNotNullParameter(inputTimebase, "inputTimebase");
                    Intrinsics.checkNotNullParameter(videoSpec, "videoSpec");
                    Intrinsics.checkNotNullParameter(surfaceSize, "surfaceSize");
                    Intrinsics.checkNotNullParameter(frameRateRange, "expectedFrameRateRange");
                    k_2 profile = encoderInfo.b;
                    E0.c_2 configSupplier;
                    // When encoderInfo carries a profile, the q1_2 supplier is used with it;
                    // otherwise k0.g_2 builds the config from the same inputs minus the profile.
                    if (profile != null) {
                        String mimeType = encoderInfo.a;
                        configSupplier = new q1_2(mimeType, inputTimebase, videoSpec, surfaceSize, profile, requestConfig, frameRateRange);
                    } else {
                        configSupplier = new k0.g_2(encoderInfo.a, inputTimebase, videoSpec, surfaceSize, requestConfig, frameRateRange);
                    }
                    l0.c_2 encoderConfig = (l0.c_2) configSupplier.get();
                    boolean dataSpaceWorkaround = recorder.m0;
                    // The config is rebuilt only when its f equals l0.d_2.d, recorder.m0 is true
                    // and the quirk lookup returns non-null. All ten fields are copied, and then
                    // only f is overwritten with l0.d_2.f.
                    if (Intrinsics.areEqual(encoderConfig.f, l0.d_2.d)) {
                        MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) j0.a_2.a.b(MediaCodecDefaultDataSpaceQuirk.class);
                        if (dataSpaceWorkaround && quirk != null) {
                            l0.d_2 dataSpace = l0.d_2.f;
                            e1.x_2 configBuilder = new e1.x_2();
                            configBuilder.a = encoderConfig.a;
                            configBuilder.b = encoderConfig.b;
                            configBuilder.c = encoderConfig.c;
                            configBuilder.d = encoderConfig.d;
                            configBuilder.e = encoderConfig.e;
                            configBuilder.f = encoderConfig.f;
                            configBuilder.g = encoderConfig.g;
                            configBuilder.h = encoderConfig.h;
                            configBuilder.i = encoderConfig.i;
                            configBuilder.j_2 = encoderConfig.j;
                            configBuilder.f = dataSpace;
                            encoderConfig = configBuilder.a();
                        }
                    }
                    // The chosen config is stored on the recorder before configuring, so it is
                    // kept even if configuring fails.
                    recorder.f0 = encoderConfig;
                    b7.d_2 configureFuture;
                    // Configuring is allowed only from ordinal 0. In any other state the
                    // IllegalStateException is wrapped in S.i_2 and used as configureFuture
                    // instead of being thrown.
                    if (((e0.W_2) newSession.h).ordinal() != 0) {
                        String message = "configure() shouldn't be called in " + (e0.W_2) newSession.h;
                        IllegalStateException failure = new IllegalStateException(message);
                        configureFuture = new S.i_2(1, failure);
                    } else {
                        // State and request are set before the futures are created, so the session
                        // already names its request when the V_2 and B1.h_2 tasks are built.
                        newSession.h = e0.W_2.INITIALIZING;
                        newSession.g = request;
                        N6.d1_2.a("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                        newSession.i = x3_2.a(new e0.V_2(newSession, 0));
                        newSession.k = x3_2.a(new e0.V_2(newSession, 1));
                        r0.k_2 encoderFuture = x3_2.a(new B1.h_2(newSession, request, encoderConfig, 4));
                        // The i5.g_2 callback is attached to the encoder future on the session's
                        // own executor in newSession.c.
                        S.g_2.a(encoderFuture, new i5.g_2(16, newSession), (Executor) newSession.c);
                        configureFuture = S.g_2.e(encoderFuture);
                    }
                    // The recorder switches to the new session whether or not configuring
                    // succeeded. The k5.a_2 callback receives both the recorder callback and this
                    // session and runs on the recorder's sequential executor.
                    recorder.e0_3 = newSession;
                    S.g_2.a(configureFuture, new k5.a_2(recorderCallback, newSession, false), recorder.d);
                    return;
                }
            case 16:
                {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    L0_2 surfaceProcessor = (M0) this.second;
                    e0.P_2 listener = (e0.P_2) this.third;
                    N6.L0_2.f("Surface update cancellation should only occur on main thread.", x6_2.b());
                    // The flag is set before the listener is removed from surfaceProcessor.b.c and
                    // surfaceProcessor.e, so it is already true by the time the removal happens.
                    cancelled.set(true);
                    ((ArrayList) surfaceProcessor.b.c).remove(listener);
                    surfaceProcessor.e.remove(listener);
                    return;
                }
            case 17:
                {
                    h0.e_2 audioSource = (h0.e_2) this.first;
                    Executor executor = (Executor) this.second;
                    M5.f_2 callback = (M5.f_2) this.third;
                    // Ordinal 0 stores the executor and callback; ordinals 1 and 2 throw
                    // AssertionError; any other ordinal leaves the source unchanged.
                    int ordinal = audioSource.g.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 2) {
                            throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                        }
                    } else {
                        audioSource.j = executor;
                        audioSource.k = callback;
                    }
                    return;
                }
            case 18:
                {
                    h0.o_2 audioSource = (h0.o_2) this.first;
                    N7.c_2 callback = (N7.c_2) this.second;
                    R.i_2 executor = (R.i_2) this.third;
                    h0.j audioStream = audioSource.g;
                    N6.L0_2.f("AudioStream can not be started when setCallback.", !audioStream.d.get());
                    // audioStream.a() is called before the new callback and executor are stored.
                    audioStream.a();
                    audioStream.h = callback;
                    audioStream.i = executor;
                    // Below API 29 only the fields are stored. From 29 on, an existing h0.i_2 is
                    // first passed to I2.a_2.p and then reused, so one instance is created at most
                    // and is handed to I2.a_2.h with the new executor.
                    if (Build.VERSION.SDK_INT >= 29) {
                        h0.i_2 previousCallback = audioStream.k;
                        if (previousCallback != null) {
                            I2.a_2.p(audioStream.a, previousCallback);
                        }
                        if (audioStream.k == null) {
                            audioStream.k = new h0.i_2(audioStream);
                        }
                        I2.a_2.h(audioStream.a, executor, audioStream.k);
                    }
                    return;
                }
            case 19:
                {
                    ha.g0_2 client = (ha.g0_2) this.first;
                    WebView webView = (WebView) this.second;
                    ClientCertRequest request = (ClientCertRequest) this.third;
                    ha.w_2 api = client.a;
                    V1_2 reply = new V1_2(25);
                    Intrinsics.checkNotNullParameter(webView, "viewArg");
                    Intrinsics.checkNotNullParameter(request, "requestArg");
                    p5.q registrar = api.a;
                    // When registrar.b.d(client) is false, p_2.B is called with a missing-instance
                    // message and no channel message is sent.
                    if (!((aa.B_2) registrar.b).d(client)) {
                        androidx.datastore.preferences.protobuf.p_2.B("missing-instance-error",
                                "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                                "");
                    } else {
                        V9.g_2 messenger = (V9.g_2) registrar.a;
                        V9.o_2 codec = registrar.d();
                        // The client, web view and request go through ma.k_2.f and are sent on the
                        // named channel, with the reply wrapped in app.webview.B_2 kind 25.
                        new V9.d_2(messenger,
                                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                                codec, null).a(ma.k_2.f(client, webView, request), new app.webview.B_2(25, reply));
                    }
                    return;
                }
            case 20:
                {
                    ha.g0_2 client = (ha.g0_2) this.first;
                    WebView webView = (WebView) this.second;
                    WebResourceRequest request = (WebResourceRequest) this.third;
                    ha.w_2 api = client.a;
                    V1_2 reply = new V1_2(25);
                    Intrinsics.checkNotNullParameter(webView, "webViewArg");
                    Intrinsics.checkNotNullParameter(request, "requestArg");
                    p5.q registrar = api.a;
                    // Same flow as kind 19 for the request-loading callback, with its own channel
                    // name and B_2 kind 26 around the reply.
                    if (!((aa.B_2) registrar.b).d(client)) {
                        androidx.datastore.preferences.protobuf.p_2.B("missing-instance-error",
                                "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                                "");
                    } else {
                        V9.g_2 messenger = (V9.g_2) registrar.a;
                        V9.o_2 codec = registrar.d();
                        new V9.d_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                                codec, null).a(ma.k_2.f(client, webView, request), new app.webview.B_2(26, reply));
                    }
                    return;
                }
            case 21:
                {
                    i1.T_2 owner = (i1.T_2) this.first;
                    X6.E_2 queueBuilder = (X6.E_2) this.second;
                    y1.H_2 readingPeriod = (y1.H_2) this.third;
                    j1.e_2 collector = owner.c;
                    X6.a0_2 queue = queueBuilder.f();
                    j7.p_2 tracker = collector.d;
                    b1.L_2 player = collector.g;
                    // tracker.c is set from the freshly built queue. On an empty queue f and g
                    // keep their previous values, and only a non-empty queue sets f to its first
                    // period and g to readingPeriod.
                    tracker.c = X6.H_2.u(queue);
                    if (!queue.isEmpty()) {
                        tracker.f = (y1.H_2) queue.get(0);
                        tracker.g = readingPeriod;
                    }
                    // tracker.e is computed from the player, queue and f only when it is still
                    // null, so an existing value survives this update.
                    if ((y1.H_2) tracker.e == null) {
                        tracker.e = j7.p_2.i(player, (X6.H_2) tracker.c, (y1.H_2) tracker.f, (b1.O_2) tracker.b);
                    }
                    // Finally calls t on the tracker with the player's K() result.
                    tracker.t(((i1.C_2) player).K());
                    return;
                }
            case 22:
                {
                    ChannelBinding channel = (ChannelBinding) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    za.a_2 operation = (za.a_2) this.third;
                    LocalNotificationManager openBridge = LocalNotificationManager.INSTANCE;
                    try {
                        // The operation runs on the calling thread. Only the reply is posted to
                        // LocalNotificationManager.mainHandler, as kind 23 on success.
                        Object value = operation.b();
                        LocalNotificationManager.mainHandler.post(new TaskDispatcher(channel, result, value, 23));
                    } catch (NotificationStateException failure) {
                        String code = failure.key;
                        String message = failure.getMessage();
                        String details = message == null ? "" : message;
                        LocalNotificationManager.mainHandler.post(new OpenErrorReply(channel, result, code, details, 9));
                    } catch (Throwable th) {
                        Log.e("QlLocalNotificationOpen", "local notification open operation failed", th);
                        LocalNotificationManager.mainHandler.post(new OpenErrorReply(channel, result, "storage_failed",
                                "Local notification open operation failed", 9));
                    }
                    return;
                }
            case 23:
                {
                    ChannelBinding channel = (ChannelBinding) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    Object value = this.third;
                    LocalNotificationManager openBridge = LocalNotificationManager.INSTANCE;
                    // The session is checked when the reply runs on the main handler. A channel
                    // replaced after the operation finished therefore gets a stale_engine error
                    // instead of the value.
                    if (LocalNotificationManager.isCurrentSession(channel)) {
                        result.success(value);
                    } else {
                        result.error("stale_engine", "Local notification open channel is stale", null);
                    }
                    return;
                }
            case 24:
                {
                    EngineBinding runtime = (EngineBinding) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    za.a_2 operation = (za.a_2) this.third;
                    try {
                        // The operation is not invoked here. It is wrapped in RuntimeReply kind 11
                        // and posted through MainThreadStep kind 21, so the catch only covers
                        // building and posting that step.
                        RuntimeReply onMainThread = new RuntimeReply(11, result, operation);
                        NotifyHelper.mainHandler.post(new MainThreadStep(21, runtime, onMainThread));
                    } catch (Throwable th) {
                        Log.e("QlNotificationRuntime", "notification runtime operation failed", th);
                        // On failure the result is wrapped in RuntimeFailureReply kind 7 and
                        // posted through the same MainThreadStep kind, bound to the same runtime.
                        RuntimeFailureReply onFailure = new RuntimeFailureReply(7, result);
                        NotifyHelper.mainHandler.post(new MainThreadStep(21, runtime, onFailure));
                    }
                    return;
                }
            case 25:
                releaseAudioTrack();
                return;
            case 26:
                {
                    app.journal.ChannelBinding channel = (app.journal.ChannelBinding) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    za.a_2 operation = (za.a_2) this.third;
                    Handler handler = app.journal.NotificationJournal.MAIN_HANDLER;
                    try {
                        // The operation runs on the calling thread. The reply is posted to handler
                        // as kind 27, or as MainThreadStep kind 26 on failure.
                        Object value = operation.b();
                        handler.post(new TaskDispatcher(channel, result, value, 27));
                    } catch (Throwable th) {
                        // Every Throwable is logged under the journal tag; unlike kind 22 no error
                        // code is picked here, and the failure reply is left to MainThreadStep
                        // kind 26.
                        Log.e("QlNotificationJournal", "journal operation failed", th);
                        handler.post(new MainThreadStep(26, channel, result));
                    }
                    return;
                }
            case 27:
                {
                    app.journal.ChannelBinding channel = (app.journal.ChannelBinding) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    Object value = this.third;
                    Set activeChannels = app.journal.NotificationJournal.authFields;
                    // Mirrors kind 23 with the journal owner check, so a result whose channel is
                    // no longer the owner gets stale_engine instead of the value.
                    if (app.journal.NotificationJournal.isCurrentOwner(channel)) {
                        result.success(value);
                    } else {
                        result.error("stale_engine", "Notification journal channel is stale", null);
                    }
                    return;
                }
            case 28:
                {
                    app.journal.ChannelBinding2 channel = (app.journal.ChannelBinding2) this.first;
                    V9.r_2 result = (V9.r_2) this.second;
                    Object value = this.third;
                    // A Throwable from the currency check or from the result call is logged with
                    // only its class's simple name and not rethrown. If success itself throws, no
                    // error reply follows.
                    try {
                        String logTag = app.journal.PushStateStore.instanceId;
                        if (app.journal.PushStateStore.isListenerCurrent(channel)) {
                            result.success(value);
                        } else {
                            result.error("stale_engine", "Push channel is no longer active", null);
                        }
                    } catch (Throwable th) {
                        Log.w("QlPush",
                                "event=push-method-reply-failed type=".concat(th.getClass().getSimpleName()));
                    }
                    return;
                }
            default:
                {
                    // Every kind not matched above, including negative values, arrives here and is
                    // treated as a push event carrying a method name and argument map.
                    app.journal.ChannelBinding2 channel = (app.journal.ChannelBinding2) this.first;
                    String method = (String) this.second;
                    Map arguments = (Map) this.third;
                    String logTag = app.journal.PushStateStore.instanceId;
                    // The call is forwarded only while the listener is current; otherwise it is
                    // dropped without any log, and a failure during forwarding is logged by class
                    // name only.
                    if (app.journal.PushStateStore.isListenerCurrent(channel)) {
                        try {
                            channel.channel.a(method, arguments, null);
                        } catch (Throwable th) {
                            Log.w("QlPush", "event=push-emit-failed type=".concat(th.getClass().getSimpleName()));
                        }
                    }
                    return;
                }
        }
    }
}
