/*
 * Receives command lists through handleCommands and splits them into queued detection models and
 * models run at once through EdgeNativeBridge, reporting an outcome code for each through
 * DetectionReporter. Queued models go into pendingModels and are drained by tasks on TaskExecutor,
 * at most maxConcurrency at a time. Each task runs one model, frees its slot and resubmits, so the
 * queue keeps emptying. expireTimes records when each trace last ran, both in memory and in
 * SharedPreferences, so repeats inside the expire window are reported as cache hits instead of
 * run. getInstance also registers the controller as the SDK's command listener.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;
import com.alipay.alipaysecuritysdk.common.model.DynamicModel;
import com.alipay.blueshield.TrustedTerminalManager;
import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import util.ExceptionLogger;

public class DynamicDetectingController implements CommandListener {
    /**
     * Models waiting for a worker. offerModel caps the queue and pollModel drains it, both locking
     * on the DYNAMIC_DETECTING_CONTROLLER_EXPIRE string.
     */
    private volatile ConcurrentLinkedQueue<DynamicModel> pendingModels = null;
    /**
     * Maps a trace to its last start time in ms. It is seeded from SharedPreferences in the
     * constructor, set in memory by handleCommands when a model is accepted, and set and persisted
     * by runDetection on success.
     */
    private volatile ConcurrentMap<String, Long> expireTimes = null;
    /**
     * Sub-traces of the form trace_operationType whose direct run returned "0". Nothing in this
     * class removes entries, so each sub-trace succeeds at most once per process.
     */
    private volatile ConcurrentMap<String, Boolean> succeededTraces = null;

    /**
     * Number of workers holding a slot. tryAcquire raises it and release lowers it, both under
     * THREAD_COUNT_LOCK.
     */
    private volatile AtomicInteger runningCount = new AtomicInteger(0);

    private volatile AtomicBoolean destroyed = new AtomicBoolean(false);

    private static volatile DynamicDetectingController instance;

    /**
     * Static, so a concurrencyNum read by the constructor applies to all use. Values of 0 or below
     * are ignored, and the 3 set here stays.
     */
    private static volatile int maxConcurrency = 3;

    private DynamicDetectingController() {
        pendingModels = new ConcurrentLinkedQueue<>();
        expireTimes = new ConcurrentHashMap<>();
        succeededTraces = new ConcurrentHashMap<>();

        // Any failure while reading preferences or the switch is swallowed, leaving the cache
        // empty or partly filled and maxConcurrency at its last value.
        try {
            final Context context = SecuritySdkContext.getInstance().context;
            if (null != context) {
                // Restores the last-run times persisted by runDetection, so the expire window
                // holds across restarts. The cast assumes every stored value is a Long.
                Map<String, Long> initialExpireMills = (Map<String, Long>) PreferenceUtil.getAll(context, DYNAMIC_DETECTING_CONTROLLER_EXPIRE);
                if (null != initialExpireMills) {
                    for (Map.Entry<String, Long> entry : initialExpireMills.entrySet()) {
                        String key = entry.getKey();
                        Long value = entry.getValue();
                        expireTimes.put(key, value);
                    }
                }
            }

            o3.e_2 defaultSwitch = GlobalConfig.getGlobalSwitchJson(D_D_C_STORAGE_KEY, D_D_C_DEFAULT_SWITCH);
            if (defaultSwitch != null && !defaultSwitch.f.isEmpty() && defaultSwitch.f.containsKey("concurrencyNum")) {
                int n = defaultSwitch.u("concurrencyNum");
                if (n > 0) {
                    maxConcurrency = n;
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static DynamicDetectingController getInstance() {
        if (instance == null) {
            synchronized (DynamicDetectingController.class) {
                if (instance == null) {
                    instance = new DynamicDetectingController();
                    // Commands reach this instance only after the first getInstance call has
                    // registered it.
                    SecuritySdkContext.getInstance().commandListener = instance;
                }
            }
        }

        return instance;
    }

    private DynamicModel pollModel() {
        if (!pendingModels.isEmpty()) {
            // Uses the same lock as offerModel. If another thread takes the last item after the
            // isEmpty check, remove throws; that is caught and gives null.
            synchronized (DYNAMIC_DETECTING_CONTROLLER_EXPIRE) {
                try {
                    return pendingModels.remove();
                } catch (Throwable ignore) {
                }
            }
            return null;
        }

        return null;
    }

    public static boolean enqueueModel(DynamicDetectingController instance, DynamicModel model) {
        return instance.offerModel(model);
    }

    public static void triggerDetection(DynamicDetectingController instance, String seedId) {
        instance.submitDetection(seedId);
    }

    private boolean tryAcquire() {
        // The unlocked check is a fast path, and the recheck under the lock keeps runningCount
        // from passing maxConcurrency. Example: with a limit of 3 and 2 running, two callers may
        // both pass the first check, but only one of them gets the slot.
        if (runningCount.get() < maxConcurrency) {
            synchronized (THREAD_COUNT_LOCK) {
                if (runningCount.get() < maxConcurrency) {
                    runningCount.incrementAndGet();
                    return true;
                }
            }
        }

        return false;
    }

    //任务计数减1
    private void release() {
        synchronized (THREAD_COUNT_LOCK) {
            runningCount.decrementAndGet();
        }
    }

    private void submitDetection(final String seedId) {
        // With no free slot the call does nothing. Queued models wait until a running worker
        // finishes and resubmits.
        if (tryAcquire()) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        runDetection(DynamicDetectingController.this, seedId);
                    } catch (Exception e) {
                        SecLog.error(DJY_LOG_TAG, e);
                        // 异常
                        DetectionReporter.report(UNKNOWN_CMD, seedId, UNKNOWN_TRACE, E_E_S_E, null);
                    }
                }
            });
        }
    }

    // 运行djy检测
    public static void runDetection(DynamicDetectingController instance, String callerId) {
        // Placeholders reported if an exception hits before the model's trace and command are
        // read.
        String cmdString = UNKNOWN_CMD;
        String trace = UNKNOWN_TRACE;
        int errorCode = 0;
        try {
            // 线程运行时，取出model
            DynamicModel model = instance.pollModel();
            // An empty queue ends this worker chain: the slot is released, and nothing is reported
            // or resubmitted.
            if (null == model) {
                instance.release();
                return;
            }

            trace = model.getTrace();
            cmdString = model.getCmdString();
            if (StringUtil.isEmpty(trace) || StringUtil.isEmpty(cmdString)) {
                errorCode = E_INVALID_MODEL;
            } else {
                final Context context = SecuritySdkContext.getInstance().context;
                CommandExecutor executor = SecuritySdkContext.getInstance().commandExecutor;
                // 运行命令
                if (null != executor) {
                    // With no executor registered, errorCode stays 0, so the model counts as a
                    // success and its time is cached.
                    errorCode = executor.execute(context, model);
                }

                // Only a success refreshes the stored time. apply writes the preference
                // asynchronously, and the constructor reloads it on the next start.
                if (0 == errorCode) {
                    long currentTime = System.currentTimeMillis();
                    // save cache
                    instance.expireTimes.put(trace, currentTime);
                    SharedPreferences sp = context.getSharedPreferences(DYNAMIC_DETECTING_CONTROLLER_EXPIRE, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putLong(trace, currentTime);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            SecLog.log(DJY_LOG_TAG, CLASS_NAME + e);
            errorCode = E_S_LOC_EX;
        }

        // 上报执行结果
        DetectionReporter.report(cmdString, callerId, trace, errorCode, null);
        // 释放任务计数
        instance.release();
        // linked queue如果有下一个model，自动submit
        instance.submitDetection(callerId);
    }

    /**
     * Checks the switch and blacklist, parses cmdString, and sorts each model. Models with cmd
     * E_CMD_RUN_LUA_CALC go to the direct list. Others pass the trace and expire checks and go to
     * the queued list. The queued list is handed to a background task, and the direct list runs on
     * the calling thread.
     */
    @Override
    public final void handleCommands(String appName, String cmdString, String callerId) {
        if (StringUtil.isEmpty(cmdString) || StringUtil.isEmpty(callerId)) {
            return;
        }

        o3.e_2 defaultSwitch = GlobalConfig.getGlobalSwitchJson(D_D_C_STORAGE_KEY, D_D_C_DEFAULT_SWITCH);
        // A missing or empty switch, an open value other than 1, or a caller in blackList rejects
        // the whole list with a single E_D_C_SWITCH_CLOSE report.
        if (defaultSwitch == null || defaultSwitch.f.isEmpty() || !isAllowed(defaultSwitch, callerId)) {
            DetectionReporter.report(UNKNOWN_CMD, callerId, UNKNOWN_TRACE, E_D_C_SWITCH_CLOSE, null);
            return;
        }

        int errCode = 0;
        List<DynamicModel> otherCmdDataList = new ArrayList<>();

        List<DynamicModel> djyModelList = new ArrayList<>();
        try {
            // 将命令列表解析为 JSON 数组
            o3.b_2 jsonArray;
            if (cmdString == null) {
                jsonArray = null;
            } else {
                q3.c_2 parser = new q3.c_2(cmdString, q3.l_2.d, o3.a_2.c);
                q3.f_2 lexer = parser.e;
                int token = lexer.a;
                if (token == 8) {
                    lexer.q();
                    jsonArray = null;
                } else if (token != 20) {
                    jsonArray = new o3.b_2();
                    parser.w(jsonArray, null);
                    parser.o();
                } else {
                    jsonArray = null;
                }
                parser.close();
            }
            // When the parse above leaves jsonArray null or empty, one E_C_JSON_NEW report is sent
            // and no model is built.
            if (jsonArray != null && !jsonArray.f.isEmpty()) {
                int size = jsonArray.f.size();
                o3.e_2 json;
                for (int i = 0; i < size; i++) {
                    // Each element is cast directly. A failing cast ends the loop through the
                    // outer catch, but models already collected are still dispatched below.
                    json = (o3.e_2) jsonArray.f.get(i);
                    DynamicModel model = DynamicModel.jsonObject2DynamicModel(json);
                    // A model that cannot be built is reported and skipped; errCode only feeds
                    // that report.
                    if (model == null) {
                        errCode = NO_TRACE;
                        DetectionReporter.report(UNKNOWN_CMD, callerId, UNKNOWN_TRACE, errCode, null);
                        continue;
                    }
                    model.setAppName(appName);

                    if (model.getCmd() == E_CMD_RUN_LUA_CALC) {
                        // command 命令单独处理
                        otherCmdDataList.add(model);
                    } else {
                        String trace = model.getTrace();
                        if (StringUtil.isEmpty(trace)) {
                            DetectionReporter.report(model.getCmdString(), callerId, model.getTrace(), E_EMPTY_TRACE, null);
                            continue;
                        }

                        long currentTime = System.currentTimeMillis();
                        if (expireTimes.containsKey(trace)) {
                            int expire = model.getExpire();
                            // A negative expire means none was set, so defaultExpire applies (60 s
                            // in the default switch). Example: a last run at 1,000,000 ms with
                            // expire 60 is skipped until 1,060,000 ms. expire * 1000L is long
                            // arithmetic, so large values do not wrap.
                            if (expire < 0) {// 未设置有效期时使用默认有效期
                                expire = defaultSwitch.u(D_D_C_DEFAULT_EXPIRE);
                            }

                            if (expireTimes.get(trace) + expire * 1000L >= currentTime) {
                                DetectionReporter.report(model.getCmdString(), callerId, model.getTrace(), E_D_C_HIT_CACHE, null);
                                continue;
                            }
                        }
                        // The time is set on acceptance, before the model runs. A second identical
                        // trace later in the same list, or a quick repeat call, therefore hits the
                        // cache even though no run has finished yet.
                        expireTimes.put(trace, currentTime);

                        //以下逻辑没有直接执行，放到异步队列执行
                        djyModelList.add(model);
                    }
                } // json处理
            } else {
                errCode = E_C_JSON_NEW;
                DetectionReporter.report(UNKNOWN_CMD, callerId, "dynamicCmdListAnalysisError", errCode, null);
            }
        } catch (Exception e) {
            SecLog.log(DJY_LOG_TAG, "dynamicDetectingController unKnow error: " + e);
            errCode = E_UNKNOWN_ERROR;
            DetectionReporter.report(UNKNOWN_CMD, callerId, "dynamicCmdListAnalysisError", errCode, null);
        }

        //把djy信息传过去，提交到线程池，待空闲线程执行
        if (djyModelList.size() > 0) {
            final String finalCallerId = callerId;
            final List<DynamicModel> djyFinalList = djyModelList;
            // Enqueueing happens off the caller's thread, and one worker is started afterwards.
            // offerModel's false result is not acted on, so models past the cap are not queued and
            // get no report.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    for (DynamicModel model : djyFinalList) {
                        enqueueModel(DynamicDetectingController.this, model);
                    }
                    triggerDetection(DynamicDetectingController.this, finalCallerId);
                }
            });
        }

        // 处理 otherCMDData， command 命令
        processModels(otherCmdDataList, callerId);
    }

    /**
     * Runs each direct model once per operation type on the calling thread, keyed by the sub-trace
     * trace_operationType. With no operationTypes, callerId is the single type. Example: trace t1
     * with types [a, b] runs as t1_a and then t1_b, and each is reported on its own.
     */
    private void processModels(List<DynamicModel> djyFinalList, String callerId) {
        if (djyFinalList.size() > 0) {
            for (final DynamicModel model : djyFinalList) {
                String trace = model.getTrace();
                if (StringUtil.isEmpty(trace)) {
                    DetectionReporter.report(model.getCmdString(), callerId, model.getTrace(), E_W_M_NO_TRACE, null);
                    continue;
                }

                o3.b_2 operationList = model.operationTypes;
                if (null == operationList || operationList.f.size() == 0) {
                    operationList = new o3.b_2();
                    operationList.add(callerId);
                }

                for (int i = 0; i < operationList.f.size(); i++) {
                    Object objType = operationList.f.get(i);
                    String operationType = objType == null ? null : objType.toString();
                    if (TextUtils.isEmpty(operationType)) {
                        continue;
                    }
                    String subTrace = ExceptionLogger.concat(trace, "_", operationType);

                    // 已经执行成功的直接返回
                    if (succeededTraces.containsKey(subTrace)) {
                        DetectionReporter.report(model.getCmdString(), callerId, subTrace, E_D_C_HIT_CACHE, null);
                        continue;
                    }

                    // Replaced with the current type alone before the model is serialized, so each
                    // native call sees one type. The loop keeps iterating the original list held
                    // in operationList.
                    model.operationTypes = new o3.b_2();
                    model.operationTypes.add(operationType);

                    int errorCode = 0;
                    String execResult = null;

                    final Context context = SecuritySdkContext.getInstance().context;
                    if (null == context) {
                        DetectionReporter.report(model.getCmdString(), callerId, subTrace, E_INIT, null);
                        continue;
                    }

                    try {
                        //去blueshield sdk执行djy
                        if (TrustedTerminalManager.getInstance(context, TrustedTerminalManager.getInitedAuthoCode()) != null) {
                            execResult = (String) EdgeNativeBridge.scpInvokeEvent(EDGE_SHIELD_INVOKE_ORDINAL, o3.a_2.r(model));
                        }
                    } catch (EdgeException e) {
                        errorCode = e.getErrorCode();
                    } catch (Throwable t) {
                        SecLog.log(DJY_LOG_TAG, "djy scpInvoke" + t);
                        errorCode = E_S_E_SCP;
                    }

                    // 判读djy执行情况
                    if (StringUtil.isEmpty(execResult) || !"0".equals(execResult)) {
                        HashMap<String, String> extInfo = new HashMap<>();
                        extInfo.put("scpError", String.valueOf(errorCode));
                        DetectionReporter.report(model.getCmdString(), callerId, subTrace, E_W_M_DJY_EXEC_ERROR, extInfo);
                    } else {
                        succeededTraces.put(subTrace, true);
                        DetectionReporter.report(model.getCmdString(), callerId, subTrace, 0, null);
                    }
                }//operationTypes循环结束
            }//models循环结束
        }//size>0
    }

    /**
     * Caps the queue at MODEL_COUNT_LIMIT - 1, that is 99 entries. The unlocked check skips the
     * lock when the queue is full, and the locked recheck keeps concurrent offers from going past
     * the cap.
     */
    private boolean offerModel(DynamicModel model) {
        if (pendingModels.size() >= (MODEL_COUNT_LIMIT - 1)) {
            return false;
        } else {
            synchronized (DYNAMIC_DETECTING_CONTROLLER_EXPIRE) {
                if (pendingModels.size() >= (MODEL_COUNT_LIMIT - 1)) {
                    return false;
                }

                if (pendingModels.add(model)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Allows only when open reads as 1 and callerId is not in blackList. If reading open throws,
     * open keeps its initial true. If reading blackList throws, the open value already read
     * decides.
     */
    private static boolean isAllowed(o3.e_2 permissionSwitch, String callerId) {
        boolean open = true;
        boolean inBlackList = false;
        try {
            int switchValue = permissionSwitch.u("open");
            open = switchValue == 1;
            if (permissionSwitch.f.containsKey("blackList")) {
                o3.b_2 blackList = permissionSwitch.v("blackList");
                inBlackList = blackList != null && blackList.f.contains(callerId);
            }
        } catch (Throwable ignore) {
            inBlackList = false;
        }
        return open && !inBlackList;

    }

    @Override
    public final void stop() {
        if (!destroyed.get()) {
            destroyed.set(true);
        }
    }

    private static final int MODEL_COUNT_LIMIT = 100;
    private static final String DYNAMIC_DETECTING_CONTROLLER_EXPIRE = "apSecurity_dynamicDetectingController_expire";
    private static final String D_D_C_STORAGE_KEY = "edge_djy_dynamic_detecting_controller_switch";
    /**
     * Fallback used when no remote switch exists: open, a 60-second default expire and 3 workers.
     */
    private static final String D_D_C_DEFAULT_SWITCH = "{\"open\":\"1\",\"defaultExpire\":\"60\",\"concurrencyNum\":\"3\"}";
    private static final String D_D_C_DEFAULT_EXPIRE = "defaultExpire";
    private static final String UNKNOWN_TRACE = "-";
    private static final String UNKNOWN_CMD = "-";
    private static final String DJY_LOG_TAG = "djy_dy";
    private static final String CLASS_NAME = "dynamicDetectingController: ";
    /**
     * Used only as the monitor for runningCount updates. String literals are interned, so the same
     * text elsewhere names this same object.
     */
    private static final String THREAD_COUNT_LOCK = "THREAD_COUNT_LOCK";
    /**
     * Event id passed to EdgeNativeBridge.scpInvokeEvent for direct model runs.
     */
    private static final int EDGE_SHIELD_INVOKE_ORDINAL = -154031326;
    private static final int E_INIT = 3011;
    private static final int E_INVALID_MODEL = 2001;
    private static final int E_S_LOC_EX = 2003;
    private static final int E_UNKNOWN_ERROR = 3001;
    private static final int NO_TRACE = 3005;
    private static final int E_EMPTY_TRACE = 3006;
    private static final int E_D_C_SWITCH_CLOSE = 3009;
    private static final int E_D_C_HIT_CACHE = 3008;
    private static final int E_C_JSON_NEW = 3002;
    private static final int E_E_S_E = 3010;
    private static final int E_CMD_RUN_LUA_CALC = 11;
    private static final int E_S_E_SCP = 3010;
    private static final int E_W_M_NO_TRACE = 5001;
    private static final int E_W_M_DJY_EXEC_ERROR = 5002;
}
