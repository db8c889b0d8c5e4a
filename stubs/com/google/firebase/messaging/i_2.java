// Stand-in for a class of Firebase (obfuscated name): FcmBroadcastProcessor, which hands an intent to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public class i_2 {
    /** The context. */
    public Object b;

    public i_2(Context context) {
        this.b = context;
    }

    /**
     * Starts the app's messaging service (its manifest's FirebaseMessagingService) with the intent, as
     * FCM's service starter does; the manifest declares it without an intent filter, so it is found by class.
     */
    public void b(Intent intent) {
        Context context = (Context) b;
        try {
            for (ServiceInfo service : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
                if (FirebaseMessagingService.class.isAssignableFrom(Class.forName(service.name, false, context.getClassLoader()))) {
                    context.startService(intent.setClassName(context, service.name));
                    return;
                }
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
