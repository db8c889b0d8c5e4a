/*
 * Handles a pushed switch update made of three JSON strings in a map. It parses them, collects
 * their switch ids and writes one monitor log naming those ids and the short process name. It then
 * stores the raw strings in SwitchRecorder and marks their source as "rpc". When the normal switch
 * gives a DB-storage setting, it records whether config is read from the DB. Last, it passes the
 * same map on to a shared SwitchObservable, so listeners there run only after the recording is
 * done.
 */
package app.switches;

import app.common.DbStorageInit;
import app.common.LinkRecordMonitor;
import app.media.signature.AppContext;
import app.media.signature.CommonUtils;
import app.media.signature.JsonUtils;
import app.media.signature.SocketUtil;
import app.media.signature.SwitchSharedUtil;
import app.transport.ConfigKey;

import android.content.Context;
import android.text.TextUtils;

import codec.CodecConfig;

import switchstore.SwitchRecorder;

import text.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONObject;

public final class SwitchObserver implements Observer {
    /**
     * A mode of 0 makes update ignore every notification. Any other value runs the full switch
     * handling.
     */
    public final int mode;

    public SwitchObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void update(Observable observable, Object data) {
        switch (mode) {
            case 0:
                break;
            default:
                // The instanceof check is also false for null, so a null payload is logged and
                // dropped here.
                if (!(data instanceof Map)) {
                    SocketUtil.logError("NwSharedSwitchUtil", "data is null or not a map type");
                    break;
                }
                Map map = (Map) data;
                // Each value is cast to String, so a non-string value under one of these keys
                // throws ClassCastException out of update.
                String normalSwitch = (String) map.get("netsdk_normal_switch");
                String networkCore = (String) map.get("android_network_core");
                String quicSwitch = (String) map.get("ant_network_quic");
                JSONObject coreJson = JsonUtils.parseObject(networkCore);
                JSONObject normalJson = JsonUtils.parseObject(normalSwitch);
                JSONObject quicJson = JsonUtils.parseObject(quicSwitch);
                // A LinkedHashMap keeps insertion order. The id string is then built in the order
                // the sources are collected: core, then normal, then QUIC.
                LinkedHashMap switchIdMap = new LinkedHashMap<>(3);
                CommonUtils.collectSwitchId(coreJson, switchIdMap, ConfigKey.SWITCH_TAG_LOG1.getKey());
                CommonUtils.collectSwitchId(normalJson, switchIdMap, ConfigKey.SWITCH_TAG_LOG2.getKey());
                CommonUtils.collectSwitchId(quicJson, switchIdMap, ConfigKey.SWITCH_TAG_LOG_QUIC.getKey());

                // Emit a monitor log listing the received switch ids
                if (!switchIdMap.isEmpty()) {
                    Context context = AppContext.getContext();
                    if (switchIdMap.isEmpty()) {
                        SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog.  switchIdMap is empty");
                    } else {
                        StringBuilder builder = new StringBuilder();
                        // Entries whose key or value is empty are left out of the id string and
                        // only logged. If every entry is left out, the builder stays empty and the
                        // switch id becomes "".
                        for (Map.Entry entry : (Set<Map.Entry>) switchIdMap.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            if (!CommonUtils.isEmpty(key) && !CommonUtils.isEmpty(value)) {
                                StringUtil.append(builder, "|", key, "_", value);
                            } else {
                                SocketUtil.logWarn("SwitchMonitorLogUtil",
                                        "buildSwitchId.  stlKey:" + key + "\uff0cstlValue:" + value);
                            }
                        }
                        String switchId;
                        if (builder.length() <= 0) {
                            switchId = "";
                        } else {
                            // Drop the leading separator
                            builder.deleteCharAt(0);
                            switchId = builder.toString();
                        }
                        if (CommonUtils.isEmpty(switchId)) {
                            SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog.  switchId is empty");
                        } else if (context == null) {
                            SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog. context is null");
                        } else if (CommonUtils.isEmpty("recv")) {
                            SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog. subType is empty");
                        } else if (CommonUtils.isEmpty(switchId)) {
                            SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog. switchId is empty");
                        } else if (CommonUtils.isEmpty("rpc")) {
                            SocketUtil.logWarn("SwitchMonitorLogUtil", "monitorLog. source is empty");
                        } else {
                            try {
                                // The monitor record sets the category, type, business name, level
                                // and sub-type. It carries three extra params: switch_id, proc and
                                // source. It is printed under the tag "SWITCH_PERF" and then
                                // handed to LinkRecordMonitor.
                                CodecConfig log = new CodecConfig(10);
                                log.category = "network";
                                log.type = "SWITCH";
                                log.bizName = "network";
                                log.level = "INFO";
                                log.subType = "recv";
                                ((HashMap) log.extParams).put("switch_id", switchId);
                                HashMap extParams = (HashMap) log.extParams;
                                // Short process name: the part after ':' or "main"
                                String procName = "main";
                                // The short name is the text between the first and second colon.
                                // For example, "com.app:push" splits into ["com.app", "push"] and
                                // gives "push". "com.app" has one part, so the name stays "main".
                                // A failure while reading the name is logged, and "main" is kept.
                                try {
                                    String processName = CommonUtils.getCurProcessName();
                                    if (!CommonUtils.isEmpty(processName)) {
                                        String[] parts = processName.split(":");
                                        if (parts.length >= 2) {
                                            procName = parts[1];
                                        }
                                    }
                                } catch (Throwable e) {
                                    SocketUtil.logException("MiscUtils", "getCurShortProcessName fail", e);
                                }
                                extParams.put("proc", procName);
                                ((HashMap) log.extParams).put("source", "rpc");
                                SocketUtil.logInfo((String) log.type + "_PERF", log.toString() + "\n");
                                LinkRecordMonitor.recordMonitor(log);
                            } catch (Throwable e) {
                                SocketUtil.logException("SwitchMonitorLogUtil", "monitorLog. Print monitor log error", e);
                            }
                        }
                    }
                }

                // The raw JSON strings are stored as received, keyed by their source names. Values
                // that are null or empty are skipped, so an empty source does not overwrite the
                // value already held in SwitchRecorder.
                HashMap rawSwitches = new HashMap<>(3);
                rawSwitches.put("netsdk_normal_switch", normalSwitch);
                rawSwitches.put("android_network_core", networkCore);
                rawSwitches.put("ant_network_quic", quicSwitch);
                boolean stored = false;
                for (Map.Entry entry : (Set<Map.Entry>) rawSwitches.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (!CommonUtils.isEmpty(key) && !CommonUtils.isEmpty(value)) {
                        SwitchRecorder.getInstance().put(key, value);
                        stored = true;
                    }
                }
                // "keySwitchSrc" is written only when at least one raw switch was stored. An
                // update whose values are all empty leaves the earlier source marker in place.
                if (stored) {
                    SwitchRecorder.getInstance().put("keySwitchSrc", "rpc");
                }
                // The DB flag is recorded only when the normal switch parsed to JSON and its
                // DB-storage key has a non-empty value. Otherwise the earlier "readConfigFromDB"
                // value is kept.
                if (normalJson != null) {
                    String dbSwitch = normalJson.optString(ConfigKey.DB_STORAGE_SWITCH.getKey());
                    if (!CommonUtils.isEmpty(dbSwitch)) {
                        boolean readFromDb;
                        // "-1" forces false without running DB initialisation or the grayscale
                        // check. Any other value tries DbStorageInit.init(), ignoring its
                        // failures, and then lets isGrayscaleHit decide. The result is stored as
                        // the string "true" or "false".
                        if (TextUtils.equals(dbSwitch, "-1")) {
                            readFromDb = false;
                        } else {
                            try {
                                DbStorageInit.init();
                            } catch (Throwable e) {
                            }
                            readFromDb = SwitchSharedUtil.isGrayscaleHit("", dbSwitch, false);
                        }
                        SwitchRecorder.getInstance().put("readConfigFromDB", String.valueOf(readFromDb));
                        SocketUtil.logInfo("NwSharedSwitchUtil",
                                "processSwitchOfSwitch. grayscaleUtdid readConfigFromDB:".concat(String.valueOf(readFromDb)));
                    }
                }
                // The shared observable is created on first use with mode 2. In that mode an
                // exception thrown by a listener is not caught and passes out of this update.
                if (SwitchSharedUtil.switchObservable == null) {
                    SwitchSharedUtil.switchObservable = new SwitchObservable(2);
                }
                // The original payload map is forwarded, not the parsed JSON. Listeners receive
                // the same three raw strings under the same keys.
                SwitchSharedUtil.switchObservable.notifyObservers(map);
                break;
        }
    }

    private final void notifyChange(Observable observable, Object data) {
    }

}
