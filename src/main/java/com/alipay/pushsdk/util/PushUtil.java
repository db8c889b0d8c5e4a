/*
 * Helpers for the push flow: opening a received message's link, handing a message to the app's own
 * push service, and reading manifest flags and meta-data. openUrl gets its target from
 * buildHuaweiUrl, which rewrites the URL only when the active proxy reports PushOsType.HUAWEI and
 * the message params ask for it, then starts a VIEW activity that carries the message as extras.
 * Both startPushMsgService overloads build a MESSAGE_RECEIVED intent scoped to this package and
 * start it through OreoServiceUnlimited. isDebug and openUrl swallow all exceptions, and
 * getMetaData returns null when the package lookup fails.
 */
package com.alipay.pushsdk.util;

import app.push3.PushProxyFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.data.c_2;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    public static boolean isDebug(Context context) {
        try {
            PackageManager pm=context.getPackageManager();
            // Any exception, including a missing package, falls through to the final return false.
            ApplicationInfo ai=pm.getApplicationInfo(context.getPackageName(), 16384);
            return (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0;
        } catch (Exception e) {
        }
        return false;
    }

    public static void openUrl(Context context, MPPushMsg msg) {
        try{
            LogUtil.d("start openUrl");
            // buildHuaweiUrl may throw JSONException or an index error from the '#' insert; both
            // land in the catch below, and no activity is started.
            String url = buildHuaweiUrl(context, msg);
            Uri uri = Uri.parse(url);
            LogUtil.d("Uri.parse res=" + uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, for
            // example a service or application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //设置新task
            intent.setData(uri);
            //对于深度链接，给app增加打开类型信息
            if(msg.isActionDeepLink()){
                LogUtil.d("msg.isActionDeepLink() " + uri.toString());
                // Deep-link messages also carry the raw params string under data and the whole
                // message under mp_push_msg.
                intent.putExtra("data", msg.getParams());
                intent.putExtra("mp_push_msg", msg);
            }
            LogUtil.d("context.startActivity, actionIntent=" + intent.toString());
            LogUtil.d("context.startActivity, EXTRA_PUSH_MSGDATA=" + msg.toString());
            LogUtil.d("context.startActivity, EXTRA_PUSH_MSGKEY=" + msg.getId());
            // These two extras are added for every message, deep link or not, after the
            // deep-link-only extras.
            intent.putExtra("push_msgdata", msg);
            intent.putExtra("push_msgkey", msg.getId());
            context.startActivity(intent);
        }catch (Exception ex){
            LogUtil.e("openUrl exception, msg=" + ex.getMessage() + ", stack=");
            ex.printStackTrace();
            if(ex instanceof JSONException) {
                LogUtil.e("deal huawei url json failed");
            } else {
                LogUtil.e("unable start activity due to wrong format uri", ex);
            }
        }
    }

    public static String buildHuaweiUrl(Context context, MPPushMsg msg) throws JSONException {
        // A null type from the proxy is treated as UNKNOWN, which takes the plain msg.getUrl()
        // path at the end.
        PushOsType type = PushProxyFactory.getProxy(context).getType();
        PushOsType platform = PushOsType.UNKNOWN;
        if (type != null) {
            platform = type;
        }

        if (PushOsType.HUAWEI == platform) {
            String huaweiUrl = msg.getUrl();
            String params = msg.getParams();
            if(TextUtils.isEmpty(params)) {
                LogUtil.d("TextUtils.isEmpty(params), return huaweiUrl");
                return huaweiUrl;
            }

            // Params that are not a JSON object throw JSONException here, and this method passes
            // it to its caller.
            JSONObject jsonObject = new JSONObject(params);
            // optInt yields 0 when hw_url is missing or not numeric, so only an explicit 1 enables
            // the rewrite.
            int huaweiConfig = jsonObject.optInt("hw_url");
            if(huaweiConfig != 1) {
                LogUtil.d("huaweiConfig != 1, return huaweiUrl");
                return huaweiUrl;
            }

            int huaweiUrlIndex = jsonObject.optInt("hw_index");
            StringBuilder sb = new StringBuilder(huaweiUrl);
            // '#' goes before the character at hw_index, e.g. url "abc/def" with hw_index 4 gives
            // "abc/#def"; a missing hw_index is 0 and puts '#' first, and an index outside
            // 0..length throws StringIndexOutOfBoundsException.
            sb.insert(huaweiUrlIndex, "#");
            String url =  sb.toString();
            LogUtil.d( "return huaweiUrl");
            return url;
        }

        LogUtil.d( "platform != PushOsType.HUAWEI, return msg.getUrl()");
        return msg.getUrl();
    }

    public static void startPushMsgService(final Context context, c_2 msg, boolean click) {
        // Defaults report to true, so push_report_arrived is sent as true.
        startPushMsgService(context, msg, click, true);
    }

    public static void startPushMsgService(Context context, c_2 msg, boolean click, boolean report){
        // Only a null context returns early; msg has no such check and must be non-null.
        if (context == null) {
            LogUtil.e("context is null, startAliPushServiceReceived skipped.");
            return;
        }
        String pkgName = context.getPackageName();
        Intent actionIntent =new Intent();
        // For package com.example.app the action is com.example.app.push.action.MESSAGE_RECEIVED;
        // setPackage keeps the intent inside this app.
        actionIntent.setAction(pkgName + ".push.action.MESSAGE_RECEIVED");
        actionIntent.setPackage(pkgName);
        actionIntent.addCategory(pkgName);
        actionIntent.putExtra("push_msgkey", msg.b);
        actionIntent.putExtra("push_msgdata", msg.a);
        actionIntent.putExtra("push_tag_clicked", click);
        actionIntent.putExtra("push_report_arrived", report);
        OreoServiceUnlimited.startService(context, actionIntent);

    }

    /**
     * Get the metadata from Manifest.
     */
    public static String getMetaData(Context context, String key) {
        ApplicationInfo ai;
        try {
            ai = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (ai.metaData == null) {
            return null;
        }
        // Only String and Integer values get a direct conversion, e.g. an Integer 123 becomes
        // "123"; a missing key gives null.
        Object o = ai.metaData.get(key);
        if (o == null) {
            return null;
        } else if (o instanceof String) {
            return (String) ai.metaData.get(key);
        } else if (o instanceof Integer) {
            return Integer.toString((Integer) ai.metaData.get(key));
        }
        return ai.metaData.getString(key);
    }
}
