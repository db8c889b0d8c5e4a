/*
 * Keeps the state shared by the switch code: a static instance slot, the Android context, nine
 * named switch items, an observer and a tags object that is built on first use. It also offers a
 * helper that shuts down a thread pool and logs any failure.
 */
package app.switches;

import logging.ExceptionLogger;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public final class SwitchManager {
    public static SwitchManager instance;
    
    public Context context;
    
    public SwitchItem debugSwitch;
    
    public SwitchItem rpcSwitch;
    
    public SwitchItem networkSwitch;
    public SwitchItem tcpSwitch;
    
    public SwitchItem logSwitch;
    
    public SwitchItem quicSwitch;
    
    public SwitchItem dbSwitch;
    
    public SwitchItem perfSwitch;
    
    public SwitchItem grayscaleSwitch;
    
    public SwitchObserver observer;
    
    public SwitchTags switchTags;

    /**
     * Builds the tags object on the first call, then returns that same object on every later call.
     */
    public final SwitchTags getSwitchTags() {
        if (this.switchTags != null) {
            return this.switchTags;
        }
        this.switchTags = new SwitchTags();
        return this.switchTags;
    }

    /**
     * A null executor does nothing. For a non-null one, shutdown() lets tasks already queued
     * finish but takes no new work. An exception is logged and not rethrown, so the caller goes
     * on.
     */
    public static void closeThreadPool(ThreadPoolExecutor executor) {
        if (executor == null) {
            return;
        }
        try {
            executor.shutdown();
        } catch (Exception e) {
            ExceptionLogger.appendAndLog(e, new StringBuilder("closeThreadPool exception : "), "TaskExecutorManager");
        }
    }
}
