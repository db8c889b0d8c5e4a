/*
 * Bundles many unrelated small jobs into one Runnable: the integer kind picks a branch in run(),
 * and the single target object is cast to whatever type that branch needs. The branches cover
 * forced wake-lock release, LiveData pending-value delivery, a serial executor's drain loop,
 * network and DNS state tracking, transport and config setup, metric reporting, and binary patch
 * application with verification or retry. Several branches hand off to private helpers. The
 * auto-scroll and playback-progress branches pass this same instance back to a View or Handler, so
 * the same kind runs again later. Instances hold no mutable state of their own; everything changes
 * on the target or in static fields of the classes called.
 */
package app.tasks;

import app.view.ViewTags;

import app.http.HttpEnvironment;

import app.scan.Logger2;
import app.scan.MessageFactory;
import app.scan.ZoomController;
import app.scan.ZoomReason;

import app.common.DbStorageInit;
import app.common.LinkRecordMonitor;
import app.common.MonitorTypes;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.push.AppInfoRecvIntentService;
import com.alipay.pushsdk.util.log.LogUtil;
import com.renvovan.player.utils.Logger;
import com.dodola.patcher.utils.AppUtils;

import app.actionbar.WindowCallbackWrapper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import app.widget.AutoScrollListView;

import app.media.signature.AppContext;
import app.media.signature.ConnectivityUtils;
import app.media.signature.DelayedTask;
import app.media.signature.HttpUrlRequest;
import app.media.signature.JsonUtils;
import app.media.signature.NetworkInfoUtils;
import app.media.signature.RequestRunner;
import app.media.signature.SocketUtil;
import app.media.signature.SwitchSharedUtil;

import app.push.OreoServiceConnection;
import app.pushservice.PushRegistry;
import app.pushservice.RegistryTask;
import app.bindservice.ClipboardContentHolder;
import app.bindservice.PushTaskHost;
import app.action.ShellTaskCallback;
import app.callback.ShellOutputCallback;
import app.cpu.CpuSampler;
import app.dns.DnsManager;
import app.dns.NetChangeReceiver;
import app.dns.NetManager;
import app.dns.NetState;
import app.dns.NetworkParams;
import app.executor.CallbackRunnable;
import app.executor.SequentialExecutor;
import app.executor.WorkerState;
import app.future.CancellableFuture;
import app.holder.ValueHolder;
import app.httpmanager.HttpTransport;
import app.ipc.IpcContextManager;
import app.ipc.IpcManager;
import app.ipcfactory.IpcContextManagerFactory;
import app.listener.CompletionCallback;
import app.listener.ListenerHolder;
import app.log.ExceptionLogger;
import app.menu.PanelMenu;
import app.message.PushMessage;
import app.network.ConnectivityReceiver;
import app.network.NetworkTask;
import app.patch.PatchApplyTask;
import app.patch.PatchStats;
import app.patch.PatchTask;
import app.patch.RetryPatchTask;
import codec.CodecConfig;
import app.player.Player;
import app.playerui.ProgressUpdater;
import app.receiver.NetworkReceiverBus;
import app.request.PendingRequest;
import app.rpc.RpcAttrManager;
import app.scroll.ClampedScroller;
import app.scroll.ListAutoScroller;
import app.signal.SignalListener;
import app.signal.SignalMonitor;
import app.transport.ConfigFileObserver;
import app.transport.ConfigKey;
import app.transport.ConfigManager;
import app.wakelock.WakeLock;
import app.work.PendingWork;

public final class MultiTypeRunnable implements Runnable {
    // Selects which task run() performs on the target.
    public final int kind;
    /**
     * Object the selected branch casts and acts on; each kind expects a different type, so a
     * mismatched kind and target fail with ClassCastException when run() executes.
     */
    public final Object target;

    /**
     * Stores the pair as given with no check, so a wrong kind or target only shows up when run()
     * executes.
     */
    public MultiTypeRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Force-releases a still-held wake lock. It first clears the held flag under the lock's
     * monitor. If the lock still reports held afterwards, it sets refCount to 1 so the single
     * releaseOnce call brings the count to release. If the lock was not held on entry, nothing
     * happens.
     */
    private final void releaseOnTimeout() {
        WakeLock wakeLock = (WakeLock) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.clearHeld();
                if (!wakeLock.isHeld()) {
                    return;
                }
                wakeLock.refCount = 1;
                wakeLock.releaseOnce();
                return;
            }
        }
    }

    /**
     * Invokes the completion callback while holding the holder's lock, so the listener cannot be
     * swapped or cleared mid-call; a null listener is skipped.
     */
    private final void notifyListener() {
        ListenerHolder holder = (ListenerHolder) this.target;
        synchronized (holder.lock) {
            CompletionCallback callback = (CompletionCallback) holder.listener;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * Takes the pending value and resets the slot to NOT_SET inside the data lock, then calls
     * setValue outside the lock, so a value posted during delivery is kept for the next dispatch.
     */
    private final void dispatchPendingValue() {
        Object newValue;
        synchronized (((LiveData) target).mDataLock) {
            newValue = ((LiveData) target).mPendingData;
            ((LiveData) target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) target).setValue(newValue);
    }

    /**
     * Runs queued tasks one after another until the queue is empty. On the first pass it returns
     * at once if the executor is already RUNNING, because another worker is draining it; otherwise
     * it counts the run and marks the executor RUNNING.
     */
    public void drainExecutorQueue() {
        boolean stateSet = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque arrayDeque = ((SequentialExecutor) this.target).queue;
                Runnable runnable;
                synchronized (arrayDeque) {
                    if (!stateSet) {
                        SequentialExecutor executor = (SequentialExecutor) this.target;
                        WorkerState state = executor.workerState;
                        WorkerState running = WorkerState.RUNNING;
                        if (state == running) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = running;
                        stateSet = true;
                    }
                    // Polling and the switch to IDLE happen under the same queue lock, so a task
                    // offered concurrently is either picked up here or sees IDLE and can start a
                    // new drain.
                    runnable = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((SequentialExecutor) this.target).workerState = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so an interrupt meant for one task
                // does not leak into the next; the flag is accumulated here and restored in the
                // finally block.
                interrupted |= Thread.interrupted();
                try {
                    // Tasks run outside the queue lock. A RuntimeException is logged and the loop
                    // goes on to the next task, but an Error escapes to run(), which resets the
                    // state.
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger2.error("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // matched is used only by kind 27 and result only by kinds 28 and the default; result
        // starts at 1 so only an actual patcher return of 0 counts as success.
        int matched = 0;
        int result = 1;
        switch (kind) {
            case 0:
                {
                    Object value = ((ValueHolder) this.target).value;
                    return;
                }
            // Hands control to the pending work item with no extra handling, so any exception it
            // throws propagates out of run().
            case 1:
                ((PendingWork) this.target).execute();
                return;
            case 2:
                try {
                    // Builds a message id from the prefix, the current millis and a random UUID,
                    // for example prefix + 1700000000000 + a 36-character UUID; the factory may
                    // return null, in which case nothing is sent.
                    String prefix = PushMessage.idPrefix("15");
                    String serviceTag = AppInfoRecvIntentService.g;
                    String messageId = prefix + System.currentTimeMillis() + UUID.randomUUID().toString();
                    PushMessage message = MessageFactory.create(((PushTaskHost) this.target).context, "15", messageId);
                    if (message != null) {
                        message.send();
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                return;
            case 3:
                {
                    // Reads the switch before initialising the database storage, whose failure is
                    // ignored, and only applies the tag config when that switch is on.
                    String switchValue = ((ConfigManager) this.target).getValue(ConfigKey.SW_TAG_SWITCH);
                    try {
                        DbStorageInit.init();
                    } catch (Throwable unused) {
                    }
                    if (SwitchSharedUtil.isSwitchOn("", switchValue, false)) {
                        String config = ConfigManager.getInstance().getValue(ConfigKey.SW_TAG_CFG);
                        // The config is compared once without the lock as a cheap skip, then again
                        // after lock() so two threads receiving the same config apply it only
                        // once.
                        if (!TextUtils.equals(HttpUrlRequest.lastConfig, config)) {
                            HttpUrlRequest.lock();
                            try {
                                if (!TextUtils.equals(HttpUrlRequest.lastConfig, config)) {
                                    // An empty config clears the tag map through applyTags(null),
                                    // but only when a non-empty map currently exists.
                                    if (TextUtils.isEmpty(config)) {
                                        HashMap tagMap = HttpUrlRequest.tagMap;
                                        if (tagMap != null && !tagMap.isEmpty()) {
                                            HttpUrlRequest.applyTags(null);
                                        }
                                    } else {
                                        // Entries are separated by '|', so "a|b" yields ["a","b"]
                                        // for parseTags. A config such as "|" splits to an empty
                                        // array, because trailing empty strings are dropped, and
                                        // is handled like an empty config.
                                        String[] split = config.split("\\|");
                                        if (split != null && split.length > 0) {
                                            HttpUrlRequest.applyTags(HttpUrlRequest.parseTags(split));
                                        } else {
                                            HashMap tagMap = HttpUrlRequest.tagMap;
                                            if (tagMap != null && !tagMap.isEmpty()) {
                                                HttpUrlRequest.applyTags(null);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    SocketUtil.logWarningWithCause("SwitchTagHelper", "onSwitchTagConfigRecvEvent Exception = " + th.toString(), th);
                                } catch (Throwable th2) {
                                    // If logging the failure itself throws, lastConfig is still
                                    // recorded and the lock released before rethrowing, so the
                                    // lock is never left held.
                                    HttpUrlRequest.lastConfig = config;
                                    HttpUrlRequest.unlock();
                                    throw th2;
                                }
                            }
                            // Records the config as applied even when applying it failed, so the
                            // same value is not retried until a different one arrives.
                            HttpUrlRequest.lastConfig = config;
                            HttpUrlRequest.unlock();
                        }
                    }
                    return;
                }
            case 4:
                {
                    ConfigFileObserver configFileObserver = (ConfigFileObserver) this.target;
                    try {
                        // Reloads the transport config from disk; whether this succeeds or throws,
                        // the observer's state is set to 1 afterwards.
                        ConfigManager.getInstance().updateConfig(AppContext.getContext());
                    } catch (Throwable th) {
                        try {
                            SocketUtil.logErrorWithCause("TransportConfigureManager", "ConfigFileListener. updateConfig exception.", th);
                        } catch (Throwable th2) {
                            int counter = ConfigFileObserver.DEFAULT_STATE;
                            configFileObserver.state = 1;
                            throw th2;
                        }
                    }
                    int counter = ConfigFileObserver.DEFAULT_STATE;
                    configFileObserver.state = 1;
                    return;
                }
            case 5:
                {
                    // One animation frame of auto-scrolling; while animating stays true the
                    // runnable reposts itself on the view each frame.
                    ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                    AutoScrollListView view = autoScroller.targetView;
                    ClampedScroller scroller = autoScroller.clampedScroller;
                    if (autoScroller.animating) {
                        // A pending reset restarts the ramp: start time and delta time are set to
                        // now, stopTime is cleared to -1 so no ramp-down is active, and stopValue
                        // becomes 0.5.
                        if (autoScroller.needsReset) {
                            autoScroller.needsReset = false;
                            long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.stopTime = -1L;
                            scroller.deltaTime = startTime;
                            scroller.stopValue = 0.5F;
                        }
                        // Stops once a requested stop plus the ramp-down duration has passed, or
                        // when the scroller reports it should no longer animate; stopTime stays -1
                        // until a stop is requested.
                        if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                            autoScroller.animating = false;
                        } else {
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false;
                                // The cancel event is sent once per gesture, guarded by
                                // needsCancel, so the view drops its own touch handling while the
                                // list is scrolled programmatically.
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // Cancel the ongoing touch gesture on the target view.
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            // deltaTime is set by the reset above; zero means the ramp was never
                            // started, and the delta below would otherwise be measured from time
                            // zero.
                            if (scroller.deltaTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.valueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                            scroller.deltaTime = currentAnimationTimeMillis;
                            // Speed follows 4v - 4v², which is 0 at v=0 and v=1 and peaks at 1
                            // when v=0.5. For example 16 ms elapsed, v=0.5 and targetVelocity 2
                            // gives 16 × 1 × 2 = 32 pixels.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocity);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap weakHashMap = ViewTags.tagMap;
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 6:
                try {
                    // Initialises the HTTP environment, switches and config, then runs start-up
                    // requests, sets up the transport and registers for connectivity changes; any
                    // failure along the way is logged and the remaining steps are skipped.
                    AppContext.ensureInit();
                    HttpEnvironment.init(((HttpTransport) this.target).context);
                    SwitchSharedUtil.load();
                    HttpTransport.initConfig((HttpTransport) this.target);
                    Context context = ((HttpTransport) this.target).context;
                    try {
                        // Type 1 only when a network is available and it is not Wi-Fi; with no
                        // network or on Wi-Fi the type is 0.
                        int networkType = !ConnectivityUtils.isNetworkAvailable(context) || ConnectivityUtils.isWifi(context) ? 0 : 1;
                        NetworkParams params = new NetworkParams();
                        params.context = context;
                        params.networkType = networkType;
                        RequestRunner.run(params, context);
                    } catch (Exception e) {
                        ExceptionLogger.logWarn(e, new StringBuilder("runOnAppStart exception : "), "HttpManager");
                    }
                    HttpTransport.initTransport((HttpTransport) this.target);
                    // Both singletons use double-checked creation under their class lock so
                    // concurrent init paths create only one instance of each.
                    NetworkReceiverBus bus = NetworkReceiverBus.instance;
                    if (bus == null) {
                        synchronized (NetworkReceiverBus.class) {
                            bus = NetworkReceiverBus.instance;
                            if (bus == null) {
                                Context appContext = AppContext.getContext();
                                bus = new NetworkReceiverBus(appContext);
                                NetworkReceiverBus.instance = bus;
                            }
                        }
                    }
                    ConnectivityReceiver receiver = ConnectivityReceiver.instance;
                    if (receiver == null) {
                        synchronized (ConnectivityReceiver.class) {
                            if (ConnectivityReceiver.instance == null) {
                                ConnectivityReceiver.instance = new ConnectivityReceiver(0);
                            }
                        }
                        receiver = ConnectivityReceiver.instance;
                    }
                    ArrayList arrayList = bus.receivers;
                    if (receiver != null) {
                        try {
                            // The contains check keeps the connectivity receiver from being added
                            // twice when init runs more than once.
                            if (!arrayList.contains(receiver)) {
                                arrayList.add(receiver);
                                SocketUtil.logInfo("ZRigorousNetworkConnReceiverBus", "[addReceiver] broadcastReceiver = ".concat(ConnectivityReceiver.class.getName()));
                            }
                        } catch (Throwable th) {
                            ExceptionLogger.logError(th, new StringBuilder("[addReceiver] exception = "), "ZRigorousNetworkConnReceiverBus");
                        }
                    }
                    ((HttpTransport) this.target).registerListeners();
                    SocketUtil.logInfo("HttpManager", "Transport async init finish.");
                } catch (Throwable th2) {
                    SocketUtil.logErrorWithCause("HttpManager", "Network init very serious error. ", th2);
                }
                // The latch is counted down whether init succeeded or failed, so it is released
                // even when initialisation threw.
                try {
                    ((HttpTransport) this.target).initLatch.countDown();
                } catch (Throwable th3) {
                    ExceptionLogger.logError(th3, new StringBuilder("countDown exception. "), "HttpManager");
                }
                return;
            case 7:
                {
                    ZoomController zoomController = (ZoomController) this.target;
                    Object lock = zoomController.lock;
                    synchronized (lock) {
                        // Auto-reset applies only in state 2, while not released, with a live zoom
                        // future, zoom above 1 and idle time at least resetDelay. For example
                        // ratio 2.0, resetDelay 3000 and idle 3500 ms resets the zoom to 1.
                        if (zoomController.state == 2 && !zoomController.released.get()) {
                            Future future = zoomController.zoomFuture;
                            if (future != null && !future.isCancelled() && (zoomController.zoomRatio > 1.0F && zoomController.idleMillis() >= zoomController.config.resetDelay)) {
                                ZoomController.LOG.info("Reset zoom = 1");
                                zoomController.setZoom(1.0F, ZoomReason.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    OreoServiceConnection task = (OreoServiceConnection) this.target;
                    PushRegistry manager = (PushRegistry) task.target;
                    try {
                        IpcContextManager ipcManager = IpcContextManagerFactory.get();
                        // Falls back to the application context when none was set, then binds the
                        // IPC manager, marks the registry bound and posts RegistryTask kind 2; any
                        // exception is logged and leaves bound unchanged.
                        if (manager.context == null) {
                            manager.context = AppContext.getContext();
                        }
                        ipcManager.init(manager.context, (IpcManager) task.contextRef);
                        manager.bound = true;
                        JsonUtils.post(new RegistryTask(manager, 2));
                        SocketUtil.logInfo("BindPushServiceManager", "onServiceConnected finish");
                    } catch (Exception e) {
                        SocketUtil.logErrorWithCause("BindPushServiceManager", "init ipcContextManager", e);
                    }
                    return;
                }
            case 9:
                {
                    NetState netState = NetManager.state;
                    NetworkInfo info = NetworkInfoUtils.getActiveNetworkInfo((Context) this.target);
                    // No active network records connected as FALSE but keeps the old type and
                    // subtype, so the next broadcast is still compared with them.
                    if (info == null) {
                        SocketUtil.logInfo("HTTP_DNS_NetManager", "currently no network available!");
                        netState.connected = Boolean.FALSE;
                    } else {
                        boolean isAvailable = info.isAvailable();
                        boolean isConnected = info.isConnected();
                        int type = info.getType();
                        int subtype = info.getSubtype();
                        Boolean lastConnected;
                        // A broadcast is treated as a repeat and ignored only when earlier type,
                        // subtype and connected values exist and all three match the current ones.
                        if (netState.type != -1 && netState.subtype != -1 && (lastConnected = (Boolean) netState.connected) != null) {
                            if (lastConnected.booleanValue() == isConnected && netState.type == type && netState.subtype == subtype) {
                                SocketUtil.logInfo("HTTP_DNS_NetManager", " Old contivity broadcast！");
                                return;
                            }
                        } else {
                            SocketUtil.logInfo("HTTP_DNS_NetManager", " New contivity broadcast！");
                        }
                        netState.connected = isConnected;
                        netState.type = type;
                        netState.subtype = subtype;
                        SocketUtil.logInfo("HTTP_DNS_NetManager",
                                ExceptionLogger.builder(" type=[", type, "] subType=[", subtype, "]  available=[").append(isAvailable)
                                .append("] connected=[").append(isConnected).append("] detailedState=[")
                                .append(info.getDetailedState()).append("]").toString());
                        SocketUtil.logInfo("HTTP_DNS_NetManager",
                                " activeNetworkInfo hashcode=" + info.hashCode() + "  activeNetworkInfo = ["
                                + info.toString() + "]\n");
                        // Only a connected network refreshes the DNS cache. The first such event
                        // after start schedules NetworkTask 3 after 10 seconds; later ones run
                        // NetworkTask 4 at once.
                        if ((Boolean) netState.connected) {
                            DnsManager.instance.getCache().refresh();
                            SocketUtil.logDebug("HTTP_DNS_NetManager", "NetworkManager#onReceive network changes");
                            if (netState.firstReceive) {
                                SocketUtil.logDebug("HTTP_DNS_NetManager", "NetworkManager#onReceive first receive,ignore");
                                netState.firstReceive = false;
                                JsonUtils.schedule(new NetworkTask(3), 10L, TimeUnit.SECONDS);
                            } else {
                                JsonUtils.execute(new NetworkTask(4));
                            }
                        }
                    }
                    return;
                }
            case 10:
                {
                    ClipboardContentHolder clipboardContentHolder = (ClipboardContentHolder) this.target;
                    // getAndSet(null) lets only the first caller remove the callback from the
                    // handler; later calls find null and do nothing.
                    if (((CallbackRunnable) clipboardContentHolder.callback).reference.getAndSet(null) != null) {
                        ((Handler) clipboardContentHolder.handler).removeCallbacks((CallbackRunnable) clipboardContentHolder.callback);
                    }
                    return;
                }
            case 11:
                try {
                    drainExecutorQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).workerState = WorkerState.IDLE;
                    }
                    throw e;
                }
            case 12:
                {
                    ((CancellableFuture) this.target).cancel(true);
                    return;
                }
            case 13:
                {
                    PendingRequest pendingRequest = (PendingRequest) this.target;
                    // Drops both references so the request no longer holds its callback or owner.
                    pendingRequest.callback = null;
                    pendingRequest.owner = null;
                    return;
                }
            case 14:
                {
                    CpuSampler sampler = (CpuSampler) this.target;
                    // Above API level 25 it samples only this process via its pid with a %CPU
                    // column; older levels run plain top and use a different callback to parse the
                    // output.
                    if (Build.VERSION.SDK_INT > 25) {
                        CpuSampler.runShell("top -p " + android.os.Process.myPid() + " -o %CPU", new ShellOutputCallback(9, sampler));
                    } else {
                        CpuSampler.runShell("top", new ShellTaskCallback(6, sampler));
                    }
                    return;
                }
            case 15:
                releaseOnTimeout();
                return;
            case 16:
                notifyListener();
                return;
            case 17:
                dispatchPendingValue();
                return;
            case 18:
                ((com.aliyun.utils.e_2) this.target).runInBackground();
                return;
            // Any Throwable from this call is caught and logged with its message, so nothing
            // escapes the runnable.
            case 19:
                try {
                    com.aliyun.utils.g_2.a((com.aliyun.utils.g_2) this.target);
                } catch (Throwable th) {
                    Logger.e("c", "Unexpected error in CpuProcessTracker thread. Error: " + th.getMessage());
                }
                return;
            case 20:
                {
                    com.aliyun.utils.h_2 helper = (com.aliyun.utils.h_2) this.target;
                    try {
                        URLConnection uRLConnection = helper.a;
                        HttpURLConnection connection;
                        // HttpsURLConnection is tested first since it extends HttpURLConnection;
                        // both branches end in the same disconnect call, and any other connection
                        // type returns without action.
                        if (uRLConnection instanceof HttpsURLConnection) {
                            ExecutorService executorService = com.aliyun.utils.h_2.h;
                            Logger.i("d", "HttpClientHelper stop().... HttpsURLConnection.disconnect ");
                            connection = (HttpsURLConnection) helper.a;
                        } else {
                            if (!(uRLConnection instanceof HttpURLConnection)) {
                                return;
                            }
                            ExecutorService executorService = com.aliyun.utils.h_2.h;
                            Logger.i("d", "HttpClientHelper stop().... HttpURLConnection.disconnect ");
                            connection = (HttpURLConnection) helper.a;
                        }
                        connection.disconnect();
                    } catch (Exception e) {
                        ExecutorService executorService = com.aliyun.utils.h_2.h;
                        Logger.e("d", e.getMessage());
                    }
                    return;
                }
            case 21:
                {
                    SignalMonitor monitor = (SignalMonitor) this.target;
                    try {
                        // The listener is stored on the monitor before registration, so the
                        // monitor keeps the instance it registered; any failure, including from
                        // listen, is only logged at debug level.
                        SignalListener listener = new SignalListener(monitor);
                        monitor.listener = listener;
                        // 256 = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                        ((TelephonyManager) monitor.telephonyManager).listen(listener, 256);
                    } catch (Throwable th) {
                        ExceptionLogger.logDebug(th, new StringBuilder("startMonitor,ex2:"), "SSMonitor");
                    }
                    return;
                }
            case 22:
                {
                    WindowCallbackWrapper windowCallbackWrapper = (WindowCallbackWrapper) this.target;
                    Window.Callback callback = windowCallbackWrapper.windowCallback;
                    Menu menu = windowCallbackWrapper.getMenu();
                    PanelMenu panelMenu;
                    if (menu instanceof PanelMenu) {
                        panelMenu = (PanelMenu) menu;
                    } else {
                        panelMenu = null;
                    }
                    // Dispatching is paused while the menu is rebuilt and resumed in finally, so
                    // an exception during creation cannot leave it paused.
                    if (panelMenu != null) {
                        panelMenu.stopDispatching();
                    }
                    try {
                        menu.clear();
                        // The menu is cleared again when either create or prepare returns false,
                        // so a half-built panel menu is never shown.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        if (panelMenu != null) {
                            panelMenu.startDispatching();
                        }
                    }
                    return;
                }
            case 23:
                {
                    CodecConfig codecConfig = new CodecConfig(10);
                    codecConfig.category = "MISC";
                    codecConfig.subType = "RPC_ATTR";
                    codecConfig.param = MonitorTypes.lookup("RPC_ATTR");
                    ((HashMap) codecConfig.extras).put("size", String.valueOf(((ConcurrentHashMap) ((RpcAttrManager) this.target).attrs).size()));
                    LinkRecordMonitor.recordMonitor(codecConfig);
                    SocketUtil.logDebug("RpcAttrManager", "rpc attr perf: " + codecConfig.toString());
                    return;
                }
            case 24:
                {
                    AutoScrollListView listView = (AutoScrollListView) this.target;
                    // Clearing the hover state and refreshing drawable state redraws the list
                    // without any hover highlight.
                    listView.hoverResolver = null;
                    listView.drawableStateChanged();
                    return;
                }
            case 25:
                {
                    ((Toolbar) this.target).showOverflowMenu();
                    return;
                }
            case 26:
                {
                    ProgressUpdater updater = (ProgressUpdater) this.target;
                    Handler handler = updater.handler;
                    Player player = updater.player;
                    // Polling stops when there is no player. In state 2 it repolls after 200 ms;
                    // in state 3 after 500 ms while playing or 1000 ms when paused; any other
                    // state ends the loop.
                    if (player != null) {
                        // An index change is handled before the state is read, so the callback
                        // sees the new item before the next poll is scheduled.
                        if (player.currentIndex() != updater.lastIndex) {
                            updater.onIndexChanged();
                        }
                        int state = updater.player.playbackState();
                        if (state != 2) {
                            if (state == 3) {
                                if (updater.player.isPlaying()) {
                                    handler.postDelayed(this, 500L);
                                } else {
                                    handler.postDelayed(this, 1000L);
                                }
                            }
                        } else {
                            handler.postDelayed(this, 200L);
                        }
                    }
                    return;
                }
            case 27:
                {
                    DelayedTask delayedTask = (DelayedTask) this.target;
                    int size = ((Map) delayedTask.entries).size();
                    // Counts entries whose value is exactly "1"; for example {x:"1", y:"0", z:"1"}
                    // reports totalSize 3 and retrySize 2.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) delayedTask.entries).entrySet()) {
                        if (TextUtils.equals((CharSequence) entry.getValue(), "1")) {
                            matched++;
                        }
                    }
                    CodecConfig codecConfig = new CodecConfig(10);
                    codecConfig.category = "MISC";
                    codecConfig.subType = "RetryList";
                    codecConfig.param = "MISC";
                    ((HashMap) codecConfig.extras).put("totalSize", String.valueOf(size));
                    ((HashMap) codecConfig.extras).put("retrySize", String.valueOf(matched));
                    LinkRecordMonitor.recordMonitor(codecConfig);
                    SocketUtil.logDebug("RetryService", "retrylist perf:" + codecConfig.toString());
                    return;
                }
            case 28:
                {
                    // Applies a binary patch once and reports the outcome; unlike the default
                    // branch it never retries.
                    PatchTask patchTask = (PatchApplyTask) this.target;
                    try {
                        // A task that is not ready is released and reported with failure code 108
                        // without running the patcher.
                        if (!patchTask.isReady()) {
                            patchTask.release();
                            PatchTask.reportFailure(108);
                            return;
                        }
                        PatchStats.patchStart("ZPatcher");
                        result = AppUtils.patcher(patchTask.sourcePath, patchTask.targetPath, patchTask.patchPath);
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("ZPatcher", th);
                    }
                    // Release happens after the patcher whether it succeeded, failed or threw, and
                    // before the output is verified.
                    patchTask.release();
                    if (result == 0) {
                        PatchStats.patchSuccess("ZPatcher");
                        LoggerFactory.getTraceLogger().debug("ZPatcher", "verifyNewFileMD5...");
                        String targetPath = patchTask.targetPath;
                        // A successful patch with an empty target path is reported as code 102
                        // instead of being verified.
                        if (TextUtils.isEmpty(targetPath)) {
                            PatchTask.reportFailure(102);
                            return;
                        }
                        // Success is reported only when the new file's MD5 matches the expected
                        // value; a mismatch reports 108 and deletes the output so no unverified
                        // file remains.
                        if (PatchStats.md5Matches(new File(targetPath), patchTask.expectedMd5)) {
                            PatchStats.verifySuccess("ZPatcher");
                            PatchTask.reportSuccess(targetPath);
                        } else {
                            PatchStats.verifyFailed("ZPatcher");
                            PatchTask.reportFailure(108);
                            PatchStats.deleteFile(targetPath);
                        }
                    } else {
                        // Any non-zero patcher result, including the initial 1 left when the
                        // patcher threw, is reported as code 104.
                        PatchStats.patchFailed("ZPatcher");
                        PatchTask.reportFailure(104);
                    }
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 28 lands here; every failure, whether not ready, patch
                    // error or verification error, schedules a retry after retryDelay instead of
                    // reporting a failure.
                    RetryPatchTask retryTask = (RetryPatchTask) this.target;
                    try {
                        if (!retryTask.isReady()) {
                            retryTask.release();
                            retryTask.retryLater(retryTask.retryDelay);
                            return;
                        }
                        PatchStats.patchStart("ZRetryPatcher");
                        result = AppUtils.patcher(retryTask.sourcePath, retryTask.targetPath, retryTask.patchPath);
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("ZRetryPatcher", th);
                    }
                    retryTask.release();
                    if (result == 0) {
                        PatchStats.patchSuccess("ZRetryPatcher");
                        if (RetryPatchTask.verifyOutput(retryTask)) {
                            PatchStats.verifySuccess("ZRetryPatcher");
                            PatchTask.reportSuccess(retryTask.targetPath);
                        } else {
                            PatchStats.verifyFailed("ZRetryPatcher");
                            retryTask.retryLater(retryTask.retryDelay);
                        }
                    } else {
                        PatchStats.patchFailed("ZRetryPatcher");
                        retryTask.retryLater(retryTask.retryDelay);
                    }
                    return;
                }
        }
    }

    /**
     * kind is always 0 here whatever int is passed, so the second argument has no effect.
     */
    public MultiTypeRunnable(ValueHolder holder, int unusedKind) {
        kind = 0;
        this.target = holder;
    }

    /**
     * Sets up the network-change task, kind 9, with the given context as target; the receiver
     * argument is not stored.
     */
    public MultiTypeRunnable(NetChangeReceiver receiver, Context context) {
        kind = 9;
        this.target = context;
    }
}
