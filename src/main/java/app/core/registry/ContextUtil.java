/*
 * Static helpers that find the application Context through three reflective fallbacks and cache
 * it, and that judge whether the app is in the foreground from the top running task and the screen
 * state. They also log while swallowing any logging failure, and build an object from a class name
 * read from configuration. The cached context and the last foreground result are shared static
 * state.
 */
package app.core.registry;

import app.common.AppLog;

import config.ConfigHolder;
import config.ConfigReader;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

import com.alipay.mobile.quinox.LauncherApplication;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ContextUtil {

    public static final Logger logger;
    public static long lastTimestamp;
    public static Boolean foregroundState;
    public static Context appContext;

    /**
     * Tries ActivityThread.currentApplication, then AppGlobals.getInitialApplication, then the
     * launcher application's static getInstance, logging each miss. A null result is not cached,
     * so the next call retries all three.
     */
    public static final Context getContext() {
        if (appContext != null) {
            return appContext;
        }

        try {
            appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (appContext != null) {
                return appContext;
            }

            logAt(Level.WARNING, "context from ActivityThread is null");
        } catch (Throwable e) {
            logWithThrowable(Level.WARNING, "context from ActivityThread exception", e);
        }

        try {
            appContext = (Context) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            if (appContext != null) {
                return appContext;
            }

            logAt(Level.WARNING, "context from AppGlobals is null");
        } catch (Throwable e) {
            logAt(Level.WARNING, "[getContext] getInitialApplication failed, context is null. Exception: " + e.toString());
        }

        try {
            boolean needSync = LauncherApplication.NEED_SYNC;
            appContext = (Context) LauncherApplication.class.getMethod("getInstance").invoke(null);
            if (appContext == null) {
                logAt(Level.WARNING, "context from LauncherApplication is null");
            }
        } catch (Throwable e) {
            logWithThrowable(Level.WARNING, "context from LauncherApplication exception", e);
        }

        return appContext;
    }

    /**
     * Returns true only when the top task's package matches this app's package, ignoring case, and
     * the screen is on. A failed screen query counts as off. Any exception, such as an empty task
     * list, returns false and leaves foregroundState unchanged.
     */
    public static boolean isAtFrontDesk(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            List tasks = activityManager.getRunningTasks(1);

            ComponentName topActivity = ((RunningTaskInfo) tasks.get(0)).topActivity;
            if (topActivity == null) {
                foregroundState = Boolean.valueOf(false);
                return false;
            }

            boolean screenOn = false;
            try {
                screenOn = ((PowerManager) context.getSystemService("power")).isScreenOn();
            } catch (Throwable ignored) {
            }

            if (context.getPackageName().equalsIgnoreCase(topActivity.getPackageName()) && screenOn) {
                AppLog.log("isAtFrontDesk return true. topActivity ShortClassName=[" + topActivity.getShortClassName() + "] isScreenOn= " + screenOn);

                foregroundState = Boolean.valueOf(true);
                return true;
            }

            AppLog.log("isAtFrontDesk return false. topActivity ShortClassName=[" + topActivity.getShortClassName() + "] isScreenOn= " + screenOn + " top PackageName= " + topActivity.getPackageName());

            foregroundState = Boolean.valueOf(false);
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Never throws, even if the logger fails.
     */
    public static void logAt(Level level, String msg) {
        try {
            logger.log(level, msg);
        } catch (Throwable ignored) {
        }
    }

    public static void logWithThrowable(Level level, String msg, Throwable t) {
        try {
            logger.log(level, msg, t);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Lazily creates the shared ConfigHolder with double-checked locking, reads the class name for
     * key and instantiates it with the no-arg constructor through clazz's class loader. A null or
     * empty name yields null.
     */
    public static final Object newInstanceFromConfig(Class clazz, String key) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        ConfigHolder holder = ConfigHolder.instance;
        if (holder == null) {
            synchronized (ConfigHolder.class) {
                holder = ConfigHolder.instance;
                if (holder == null) {
                    holder = new ConfigHolder(0);
                    ConfigHolder.instance = holder;
                }
            }
        }
        String className = ((ConfigReader) holder.getDefaultBean()).read(key);
        return className != null && className.length() != 0 ? clazz.getClassLoader().loadClass(className).newInstance() : null;
    }

    static {
        logger = Logger.getLogger(ContextUtil.class.getName());
        lastTimestamp = 0;
        // Null means foreground state is unknown until isAtFrontDesk first finishes.
        foregroundState = null;
    }
}
