/*
 * Turns a fixed set of push and logging components of this package on or off through
 * PackageManager and reports whether they are on. setPushComponentsEnabled writes the state: on
 * API 33 and later in one batch call, otherwise one component at a time, and a failure while
 * enabling ends with a pass that disables the components again. areComponentsEnabled reads the
 * state back, and the remaining methods apply these two to the fixed lists.
 */
package app.startup;

import app.util.compat.PayloadCodec;

import java.util.Collections;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.peltatro.peltatro_im.PeltatroApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import app.util.match.MatchGroups;

/**
 * Utility class for enabling/disabling components.
 */
public abstract class PushComponentManager {
    public static final java.util.List tianyanServices = Collections.singletonList("com.alipay.tianyan.mobilesdk.TianyanLoggingService");
    public static final List pushServices = ArraysKt.asList(new String[]{
            "com.peltatro.peltatro_im.push.PeltatroPushMsgService",
            "com.peltatro.peltatro_im.push.PushClickActivity",
            "com.peltatro.peltatro_im.push.PushNotificationDismissReceiver",
            "com.alipay.pushsdk.push.NotificationService",
            "com.alipay.pushsdk.push.AppInfoRecvIntentService",
            "com.alipay.pushsdk.thirdparty.MPaaSNcActivity",
            "com.alipay.pushsdk.ui.UserActionActivity",
            "com.mpaas.push.external.fcm.InternalMessagingService",
            "com.peltatro.peltatro_im.push.FcmErrorReceiver",
            "com.google.firebase.iid.FirebaseInstanceIdReceiver",
            "com.alipay.pushsdk.BroadcastActionReceiver"
    });
    /**
     * plus builds a new list with the tianyan entry first, followed by the push entries in their
     * order.
     */
    public static final List allServices = CollectionsKt.plus(tianyanServices, pushServices);

    /**
     * Enables ({@code persistInSp} true) or disables the given components.
     * Returns whether all updates succeeded; a failure while enabling disables the components again.
     */
    public static boolean setPushComponentsEnabled(PeltatroApplication app, List classNames, boolean persistInSp) {
        PackageManager pm = app.getPackageManager();
        int setting = persistInSp ? 1 : 2; // PackageManager.COMPONENT_ENABLED_STATE_ENABLED / DISABLED

        // setComponentEnabledSettings updates all components in one call and exists only from API
        // 33, hence the version check.
        if (Build.VERSION.SDK_INT >= 33) {
            String packageName = app.getPackageName();
            try {
                // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the
                // input is not a Collection.
                ArrayList settings = new ArrayList(CollectionsKt.collectionSizeOrDefault(classNames, 10));
                for (Object className : classNames) {
                    ApiCompat.noOp();
                    settings.add(PayloadCodec.componentSetting(setting, new ComponentName(packageName, (String) className)));
                }
                pm.setComponentEnabledSettings(settings);
                return true;
            } catch (RuntimeException e) {
                // The batch update failed: disable the components one by one.
                for (Object seqObj : new MatchGroups(classNames)) {
                    String className = (String) seqObj;
                    try {
                        // The fallback writes state 2 even when disabling was requested, ignores
                        // each failure so the remaining components are still tried, and then
                        // reports false.
                        pm.setComponentEnabledSetting(new ComponentName(packageName, className), 2, 1);
                    } catch (RuntimeException ignored) { }
                }
                return false;
            }
        } else {
            // Before API 33 the outcome depends on the request: when enabling, the first failure
            // triggers the disabling pass and returns false at once; when disabling, a failure
            // only clears success and the loop goes on to the next component, so the result is
            // false at the end.
            boolean success = true;
            boolean skipBadComponents = persistInSp;
            // Enabling walks classNames directly, while disabling walks it through MatchGroups.
            for (Object seqObj : (skipBadComponents ? classNames : new MatchGroups(classNames))) {
                String className = (String) seqObj;
                try {
                    String packageName = app.getPackageName();
                    pm.setComponentEnabledSetting(new ComponentName(packageName, className), setting, 1);
                } catch (RuntimeException e) {
                    if (persistInSp) {
                        // Enabling failed: disable all the components again.
                        String packageName = app.getPackageName();
                        for (Object seqObj2 : new MatchGroups(classNames)) {
                            String cn = (String) seqObj2;
                            try {
                                pm.setComponentEnabledSetting(new ComponentName(packageName, cn), 2, 1);
                            } catch (RuntimeException ignored) { }
                        }
                        return false;
                    }
                    success = false;
                }
            }
            return success;
        }
    }

    /**
     * Checks whether the specified components are currently enabled in the PackageManager.
     * Returns false as soon as one component is not enabled or cannot be queried.
     */
    public static boolean areComponentsEnabled(Context context, List classNames) {
        PackageManager pm = context.getPackageManager();
        // An empty list yields true. Only COMPONENT_ENABLED_STATE_ENABLED counts, so a component
        // left at the manifest default state reads as not enabled.
        if (!classNames.isEmpty()) {
            for (Object obj : classNames) {
                String className = (String) obj;
                try {
                    if (pm.getComponentEnabledSetting(new ComponentName(context.getPackageName(), className)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    } else {
                        return false;
                    }
                } catch (RuntimeException e) {
                    // A component whose state cannot be queried counts as not enabled.
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether all push-sdk components are currently enabled. */
    public static boolean isPushEnabled(Context context) {
        // Checks only pushServices, not the tianyan entry.
        return areComponentsEnabled(context, pushServices);
    }

    /** Disables the push and tianyan components. */
    public static boolean disablePush(PeltatroApplication app) {
        // Passing false as persistInSp selects the disable path for both lists.
        return setPushComponentsEnabled(app, allServices, false);
    }

    /** Whether all tianyan-sdk components are currently enabled. */
    public static boolean isTianyanEnabled(Context context) {
        return areComponentsEnabled(context, tianyanServices);
    }
}
