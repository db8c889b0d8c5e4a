// Stand-in for the mPaaS FCM adapter's error-event poster: broadcasts the init error to the app.
package com.mpaas.push.external.fcm;

import android.content.Context;
import android.content.Intent;

public final class EventTool {
    public static void postErrorEvent(Context context, int error) {
        Intent intent = new Intent("action.mpaas.push.error.fcm.init");
        intent.setPackage(context.getPackageName());
        intent.putExtra("error", error);
        context.sendBroadcast(intent);
    }
}
