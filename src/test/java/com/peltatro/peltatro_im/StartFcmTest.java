package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.mpaas.push.external.fcm.InternalMessagingService;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFcmTest {
    /** Play services hands an FCM data message over; the SDK's intent reaches the app's push service. */
    @Test
    public void fcmMessageForTheBoundUserIsPosted() {
        StartHost host = StartPushTest.boundHost();
        shadowOf(StartHost.app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(StartHost.app()).clearStartedServices();
        Intent fcm = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("k", "m2").putExtra("bData", StartPushTest.MSG);
        Robolectric.buildService(InternalMessagingService.class, fcm).create().startCommand(0, 1);
        Intent started = shadowOf(StartHost.app()).getNextStartedService();
        assertEquals(PeltatroPushMsgService.class.getName(),
                StartHost.app().getPackageManager().resolveService(started, 0).serviceInfo.name);
        Robolectric.buildService(PeltatroPushMsgService.class, started).create().startCommand(0, 2);
        StartHost.settle();
        assertTrue(host.toDart.contains("peltatro_push_mpaas onArrived"));
        assertEquals(1, shadowOf(host.activity.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }
}
