// Stand-in for com.google.firebase.iid.FirebaseInstanceIdReceiver (FCM's cloud-message broadcast receiver).
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Ignores broadcasts; FCM's receiver processes them.
 */
public class FirebaseInstanceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
