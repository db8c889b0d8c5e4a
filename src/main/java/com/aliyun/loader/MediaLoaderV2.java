/*
 * Process-wide singleton front end to native preload tasks. addTask hands a PreloadTask to native
 * code, which returns an id; that id keys the caller's listener in a concurrent map, and cancel,
 * pause and resume just forward the id. Native code reports back through the static onInfo,
 * onError, onCompleted and onCanceled methods, each of which reposts its work to the main thread,
 * so listeners always run there. onCompleted and onCanceled drop the task's listener, while onInfo
 * is not tied to a task and goes to every registered listener. Each task method does nothing when
 * i_2.b() returns false.
 */
package com.aliyun.loader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.utils.i_2;
import com.renvovan.player.utils.NativeUsed;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaLoaderV2 {

    private static final String TAG = MediaLoaderV2.class.getSimpleName();

    static {
        // Runs i_2.d() once, when the class is first initialised, which by language rules precedes
        // any call to its native methods.
        i_2.d();
    }

    private native static String nAddTask(Object preloadTask);

    private native static void nCancelTask(String id);

    private native static void nResumeTask(String id);

    private native static void nPauseTask(String id);

    private MediaLoaderV2() {

    }

    private static MediaLoaderV2 sInstance = null;

    /**
     * Keyed by the id returned from nAddTask; ConcurrentHashMap rejects null keys and values, so
     * both the id and the listener must be non-null.
     */
    private final Map<String, OnPreloadListener> listenerMap = new ConcurrentHashMap<>();

    /**
     * Every callback below is posted here, so listener code runs on the main thread.
     */
    static Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the single instance under the class lock on first call.
     */
    public static MediaLoaderV2 getInstance() {
        if (null == sInstance) {
            synchronized (MediaLoaderV2.class) {
                if (null == sInstance) sInstance = new MediaLoaderV2();
            }
        }
        return sInstance;
    }

    public String addTask(PreloadTask preloadTask, OnPreloadListener listener) {
        // Returns null without touching native code or the map when i_2.b() is false.
        if (!i_2.b()) {
            return null;
        }
        String id = nAddTask(preloadTask);
        listenerMap.put(id, listener);
        return id;
    }


    public void cancelTask(String id) {
        if (!i_2.b()) {
            return;
        }
        nCancelTask(id);
    }

    /**
     * 开始加载
     */
    public void resumeTask(String id) {
        if (!i_2.b()) {
            return;
        }
        nResumeTask(id);
    }

    /**
     * 暂停加载
     */
    public void pauseTask(String id) {
        if (!i_2.b()) {
            return;
        }
        nPauseTask(id);
    }

    /**
     * Has no body; calling it forces class initialisation, which runs the static block above if it
     * has not run yet.
     */
    public static void loadClass() {

    }


    @NativeUsed
    private static void onInfo(int infoCode, String info) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                InfoBean infoBean = new InfoBean();
                InfoCode code = InfoCode.Unknown;
                // Linear search for the enum with a matching value; an unmatched code stays
                // InfoCode.Unknown.
                for (InfoCode errorCode : InfoCode.values()) {
                    if (errorCode.getValue() == infoCode) {
                        code = errorCode;
                        break;
                    }
                }
                infoBean.setCode(code);
                try {
                    // Numeric info becomes the extra value and anything else the extra message,
                    // e.g. "2048" sets extraValue 2048 while "timeout" sets extraMsg; a null info
                    // also throws NumberFormatException and ends up as a null extraMsg.
                    long value = Long.parseLong(info);
                    infoBean.setExtraValue(value);
                } catch (NumberFormatException e) {
                    infoBean.setExtraMsg(info);
                }
                // info carries no task id, so every registered listener receives the same
                // InfoBean.
                Collection<OnPreloadListener> listeners = MediaLoaderV2.getInstance().listenerMap.values();
                for (OnPreloadListener listener : listeners) {
                    if (listener != null) listener.onInfo(infoBean);
                }
            }
        };
        mMainHandler.post(runnable);
    }

    @NativeUsed
    private static void onError(String taskId, String url, int code, String msg) {
        // Mapped on the calling thread before posting; unknown codes become ERROR_UNKNOWN.
        ErrorCode errorCode = ErrorCode.ERROR_UNKNOWN;
        for (ErrorCode temp : ErrorCode.values()) {
            if (temp.getValue() == code) {
                errorCode = temp;
                break;
            }
        }
        final ErrorCode finalErrorCode = errorCode;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MediaLoaderV2 instance = MediaLoaderV2.getInstance();
                OnPreloadListener listener = instance.listenerMap.get(taskId);
                if (listener != null) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(finalErrorCode);
                    errorInfo.setMsg(msg);
                    listener.onError(taskId, url, errorInfo);
                }

                // 当task已经存在时,监听不移除
                if (code != ErrorCode.MEDIALOADER_ERROR_ADDED.getValue()) {
                    // Any other error cancels the native task; the listener entry itself stays in
                    // the map here.
                    MediaLoaderV2.getInstance().cancelTask(taskId);
                }
            }
        };
        mMainHandler.post(runnable);
    }

    @NativeUsed
    private static void onCompleted(final String id, final String url) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MediaLoaderV2 mediaLoader = MediaLoaderV2.getInstance();
                OnPreloadListener listener = mediaLoader.listenerMap.get(id);
                if (listener != null) listener.onCompleted(id, url);
                //加载完成移除
                mediaLoader.listenerMap.remove(id);
                // After the listener is removed, the finished id is also passed to cancelTask,
                // which still checks i_2.b().
                MediaLoaderV2.getInstance().cancelTask(id);
            }
        };

        mMainHandler.post(runnable);
    }

    @NativeUsed
    private static void onCanceled(final String id, final String url) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MediaLoaderV2 mediaLoader = MediaLoaderV2.getInstance();
                // The lookup happens on the main thread at run time, so a listener already removed
                // by onCompleted is not called.
                OnPreloadListener listener = mediaLoader.listenerMap.get(id);
                if (listener != null) listener.onCanceled(id, url);
                mediaLoader.listenerMap.remove(id);
            }
        };
        mMainHandler.post(runnable);
    }
}
