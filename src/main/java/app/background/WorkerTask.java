/*
 * Bundles seven unrelated background actions into one Runnable, chosen by a kind code, so a single
 * class can be posted to executors for each of them. A constructor fixes kind and payload, and
 * run() casts payload to the type that kind expects, so a mismatched pair fails with
 * ClassCastException. The actions drain a LoginRefreshManager queue, report a stuck thread,
 * deliver a result map to a Flutter result, time out a pending RPC, execute or disconnect an API
 * connection, and answer a sign-in callback.
 */
package app.background;

import app.util.TaggedHolder;

import app.common.LinkRecordMonitor;

import tasks.RequestDispatcher;

import android.util.Log;

import codec.CodecConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.media.signature.SocketUtil;

import callbacks.SignOutCallback;

import plugin.HexDigits;
import plugin.PluginState;

import connect.ApiManager;
import connect.ApiConnection;
import signin.SignInClient;

import api.ApiClient;

import logging.ExceptionLogger;

import app.media.signature.CommonUtils;

import response.ResponseData;

import listener.ResultListener;

public final class WorkerTask implements Runnable {

    // Selects which action run() performs on the payload.
    public final int kind;
    /**
     * Non-final, so it can be assigned after construction; its runtime type must match what run()
     * expects for kind.
     */
    public Object payload;

    /**
     * Leaves payload null, so it must be assigned before run() executes the kind 0 branch.
     */
    public WorkerTask() {
        kind = 0;
    }

    public WorkerTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The manager is only null-checked and never stored; the holder becomes the payload.
     */
    public WorkerTask(ApiManager manager, TaggedHolder holder) {
        kind = 7;
        Objects.requireNonNull(manager);
        payload = holder;
    }

    /**
     * Kind 6 makes run() answer this client's callbacks with a status-4 ResponseData.
     */
    public WorkerTask(SignInClient client) {
        kind = 6;
        Objects.requireNonNull(client);
        payload = client;
    }

    /**
     * Builds a FATAL monitor record holding the thread's name, id and state, with a fixed time of
     * 8000 ms. Any failure is logged instead of thrown, so the watchdog task completes either way.
     */
    public void reportSlowThread(Thread.State state) {
        Thread thread = (Thread) payload;
        try {
            CodecConfig config = new CodecConfig(10);
            config.bizType = "RPC";
            config.subType = "ThreadWatch";
            config.category = "RPC";
            config.level = "FATAL";
            ((HashMap<String, String>) config.params).put("name", thread.getName());
            ((HashMap<String, String>) config.params).put("id", String.valueOf(thread.getId()));
            ((HashMap<String, String>) config.params).put("state", state.name());
            ((HashMap<String, String>) config.params).put("time", String.valueOf(8000L));
            LinkRecordMonitor.recordMonitor(config);
            SocketUtil.logWarning("ThreadsWatchDog", "[perfLog] Time is too long. " + config.toString());
        } catch (Throwable e) {
            ExceptionLogger.logException(e, new StringBuilder("[perfLog] Exception = "), "ThreadsWatchDog");
        }
    }

    @Override
    public final void run() {
        Object o;
switch (kind) {
            case 0: {
                LoginRefreshManager lrm = (LoginRefreshManager) payload;
                try {
                    // Clearing the running flag when nothing is queued lets a later submission
                    // start a new drain.
                    if (lrm.pending.isEmpty()) {
                        lrm.running.set(false);
                    } else {
                        // Processing can leave entries behind, so the queue is checked again
                        // afterwards.
                        LoginRefreshManager.processPending(lrm);
                        if (lrm.pending.isEmpty()) {
                            lrm.running.set(false);
                            // cleanUp runs under the write lock so that readers holding the read
                            // lock are excluded while it runs.
                            ReentrantReadWriteLock.WriteLock lock = lrm.writeLock;
                            lock.lock();
                            try {
                                lrm.cleanUp();
                            } finally {
                                lock.unlock();
                            }
                        } else {
                            // Entries remain, so another pass is scheduled instead of looping on
                            // this thread.
                            lrm.scheduleNext();
                        }
                    }
                } catch (Throwable e) {
                    SocketUtil.logWarningWithCause("LoginRefreshManager", "SafetyInspector. execute error. ", e);
                }
                return;
            }
            case 1: {
                Thread t = (Thread) payload;
                try {
                    Thread.State state = t.getState();
                    // A thread that has already finished is not reported.
                    if (state == Thread.State.TERMINATED) {
                        return;
                    }
                    reportSlowThread(state);
                    // The monitor record is written before the stack dump, so a failure while
                    // dumping does not lose the report.
                    CommonUtils.dumpThread(t);
                } catch (Throwable e) {
                    ExceptionLogger.logException(e, new StringBuilder("[run] Exception = "), "ThreadsWatchDog");
                }
                return;
            }
            case 2: {
                app.diskcache.WorkerTask task = (app.diskcache.WorkerTask) payload;
                // The map reaches the Flutter result only while the engine has a listener;
                // otherwise it is dropped silently.
                o = ((PluginState) task.owner).engine.listener;
                if (o != null) {
                    HashMap map = (HashMap) task.result;
                    HexDigits target = (HexDigits) ((ResultListener) o).target;
                    target.result.success(map);
                    return;
                }
                return;
            }
            case 3: {
                IOException exception = new IOException("TIMEOUT");
                // The warning is logged only when tryFail reports that this timeout was applied.
                if (((RequestDispatcher) payload).tryFail(exception)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 4: {
                ((ApiConnection) payload).execute();
                return;
            }
            case 5: {
                ApiConnection connection = (ApiConnection) ((SignOutCallback) payload).connection;
                // For a client of class Foo, the reason reads "Foo disconnecting because it was
                // signed out."
                String name = connection.client.getClass().getName();
                ApiClient client = connection.client;
                String simpleName = name.concat(" disconnecting because it was signed out.");
                ((com.google.android.gms.common.internal.a_2) client).e(simpleName);
                return;
            }
            case 6: {
                ResponseData responseData = new ResponseData(4, null, null);
                ((SignInClient) payload).callbacks.onResult(responseData);
                return;
            }
            default: {
                // Throwing null raises a NullPointerException for any kind without a case.
                throw null;
            }
        }
    }
}
