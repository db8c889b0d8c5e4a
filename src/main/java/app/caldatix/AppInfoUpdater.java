package app.caldatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.push.AppInfoRecvIntentService;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.ref.WeakReference;

public final class AppInfoUpdater {

    public static final String TAG = LogUtil.makeLogTag(AppInfoUpdater.class);

    public final Context mAppContext;

    public AppInfoUpdater(Context context) {
        if (context instanceof Activity) {
            new WeakReference((Activity) context);
        }
        // Only the application context is kept, so the updater does not hold on to an Activity.
        this.mAppContext = context.getApplicationContext();
    }

    /**
     * Sends the envelope, and optionally the register info, to AppInfoRecvIntentService. Failures
     * are logged and swallowed, so the caller gets no signal.
     */
    public final void startAppInfoService(EnvelopeDraft envelopeDraft, RegisterInfo registerInfo) {
        Context context = this.mAppContext;
        try {
            String metaData = PushUtil.getMetaData(context, "ALIPUSH_APPID");
            // The manifest app id overrides the envelope's only when it is non-empty. The caller's
            // envelope is changed in place.
            if (!TextUtils.isEmpty(metaData)) {
                envelopeDraft.appId = metaData;
            }
            Intent intent = new Intent(context, AppInfoRecvIntentService.class);
            intent.setAction("com.mpaas.push.action.UPDATE_APP_INFO");
            Bundle bundle = new Bundle();
            bundle.putParcelable("appinfo_parcelable", envelopeDraft);
            String tag = TAG;
            if (registerInfo != null) {
                StringBuilder sb = new StringBuilder("startService register info not null, allow hms unsafe ");
                sb.append(registerInfo.isAllowHmsUnsafeRegister());
                sb.append(", oppo is oversea=");
                sb.append(registerInfo.isOppoOversea());
                LogUtil.d(tag, sb.toString());
                // The register_info extra is absent when registerInfo is null.
                bundle.putParcelable("register_info", registerInfo);
            } else {
                LogUtil.d(tag, "startService register info null");
            }
            intent.putExtras(bundle);
            OreoServiceUnlimited.startService(context, intent);
        } catch (Exception e) {
            LogUtil.e("startService err:", e);
        }
    }

    public final void triggerUpdate(String trigger) {
        // A fresh envelope with only the trigger set. The app id may still come from the manifest.
        EnvelopeDraft envelopeDraft = new EnvelopeDraft();
        envelopeDraft.trigger = trigger;
        String tag = TAG;
        String message = "startService trigger=" + trigger;
        LogUtil.d(tag, message);
        startAppInfoService(envelopeDraft, null);
    }
}
