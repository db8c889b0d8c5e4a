/*
 * One class plays three roles in a message-handler chain, chosen by type. Type 1 turns a push
 * message into an intent for the app's message service, and type 0 diverts monitor messages to a
 * monitor service. Any other value drops messages whose keys are empty or already seen, and
 * records new keys in a saved store. Each role passes the message on through next only when the
 * chain should go on.
 */
package app.push4;

import android.content.Intent;
import android.text.TextUtils;
import android.util.LruCache;

import app.codec.MessageRecordStore;
import app.push3.PushMessage;

import chain.MessageHandlerBase;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.c_2;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import strings.Strings;

import text.StringUtil;

/**
 * 消息处理器实现类
 */
public final class MessageProcessor extends MessageHandlerBase {

    public final int type;
    /**
     * Holds the NotificationService for types 0 and 1, or the MessageRecordStore built by the
     * one-argument constructor, and process casts it according to type.
     */
    public final Object owner;

    /**
     * Always gives type 2, the duplicate-dropping role, with a store built from the files
     * directory path plus the separator and mpush_msg_record.
     */
    public MessageProcessor(NotificationService service) {
        super(3);
        this.type = 2;
        this.owner = new MessageRecordStore(StringUtil.appendAll(new StringBuilder().append(service.getFilesDir().getAbsolutePath()), File.separator, "mpush_msg_record"));
    }

    /**
     * Only types 0 and 1 fit this constructor, because any other type reaches the default branch,
     * which casts owner to MessageRecordStore.
     */
    public MessageProcessor(NotificationService service, int type) {
        super(3);
        this.type = type;
        this.owner = service;
    }

    /**
     * Returns null for a null message. Otherwise b gets the message key and a gets the JSON text
     * of the field object; for example, silent is true only when category is "4".
     */
    public static c_2 buildNotificationData(PushMessage msg) throws JSONException {
        if (msg == null) return null;
        c_2 data = new c_2();
        data.b = msg.key;
        JSONObject root = new JSONObject();
        JSONObject datas = new JSONObject();
        datas.put("title", msg.title);
        datas.put("content", msg.content);
        datas.put("url", msg.url);
        datas.put("customId", msg.customId);
        datas.put("silent", "4".equals(msg.category));
        datas.put("action", String.valueOf(msg.action));
        datas.put("params", msg.params);
        datas.put("analysis", null);
        datas.put("imageUrl", msg.imageUrl);
        datas.put("iconUrl", msg.iconUrl);

        root.put("bData", datas);

        data.a = datas.toString();
        return data;
    }

    @Override
    public final void process(PushMessage msg) {
        switch (type) {
            case 1: {
                NotificationService service = (NotificationService) this.owner;
                // Any exception, including a JSONException from building the data, is only logged,
                // and next runs afterwards either way.
                try {
                    c_2 data = buildNotificationData(msg);
                    LogUtil.d("mpush.NotificationProc", "build data = " + data);
                    if (data != null) {
                        String packageName = service.getPackageName();
                        // For package p the action is p.push.action.MESSAGE_RECEIVED, and
                        // setPackage limits the intent to package p.
                        String action = packageName + ".push.action.MESSAGE_RECEIVED";
                        Intent intent = new Intent();
                        intent.setAction(action);
                        intent.setPackage(packageName);
                        intent.addCategory(packageName);
                        LogUtil.d("mpush.NotificationProc", "startMessageService() getAction:" + action + " category:" + packageName);
                        intent.putExtra("push_msgkey", data.b);
                        intent.putExtra("push_msgdata", data.a);
                        OreoServiceUnlimited.startService(service, intent);
                    }
                } catch (Exception e) {
                    LogUtil.w("mpush.NotificationProc", "error processing packet data, e = " + e.getMessage());
                }
                next(msg);
                break;
            }
            case 0:
                // A monitor message needs category "2" and diagnosisFlag "1". It goes to the
                // monitor service, and the chain stops here because next is not called.
                if ("2".equals(msg.category) && "1".equals(msg.diagnosisFlag)) {
                    LogUtil.d("mpush.MonitorProcessor", "It's a monitor message, terminate the processor chain.");
                    NotificationService service = (NotificationService) this.owner;
                    String body = msg.content;
                    String packageName = service.getPackageName();
                    String action = Strings.concat(packageName, ".push.action.MONITOR_RECEIVED");
                    Intent intent = new Intent(action);
                    intent.setPackage(packageName);
                    intent.setClassName(packageName, "com.alipay.mobile.logmonitor.ClientMonitorService");

                    LogUtil.d("mpush.MonitorProcessor", "startMonitorService() getAction:" + action);
                    intent.putExtra("push_msg_data", body);

                    OreoServiceUnlimited.startService(service, intent);
                } else {
                    next(msg);
                }
                break;
            default:
                String key = msg.key;
                // A null or empty key ends the chain for this message without recording it.
                if (TextUtils.isEmpty(key)) {
                    LogUtil.w("mpush.DuplicationProcessor", "message's key cannot be empty.");
                } else if (((LruCache) ((MessageRecordStore) owner).records).get(key) != null) {
                    LogUtil.d("mpush.DuplicationProcessor", "message with " + key + " already exists.");
                } else {
                    MessageRecordStore recordStore = (MessageRecordStore) owner;
                    // Locking the store keeps the cache insert and the save together against other
                    // threads that lock the same store.
                    synchronized (recordStore) {
                        ((LruCache) recordStore.records).put(key, key);
                        recordStore.save();
                    }
                    next(msg);
                }
        }
    }
}
