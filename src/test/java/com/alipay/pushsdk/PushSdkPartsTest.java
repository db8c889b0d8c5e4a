package com.alipay.pushsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.caldatix.AppInfoUpdater;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.push.AppInfoRecvIntentService;
import com.alipay.pushsdk.ui.NotificationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushSdkPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void assertKind(ComponentInfo[] components, Class<?> kind) throws Exception {
        for (ComponentInfo component : components) {
            assertTrue(component.name, kind.isAssignableFrom(Class.forName(component.name)));
        }
    }

    @Test
    public void manifestComponentsHaveClassesOfTheirKindAndAppInfoReachesItsService() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES
                | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.MATCH_DISABLED_COMPONENTS);
        assertKind(info.activities, Activity.class);
        assertKind(info.services, Service.class);
        assertKind(info.receivers, BroadcastReceiver.class);
        new AppInfoUpdater(app).triggerUpdate("launch");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppInfoRecvIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AppInfoRecvIntentService.class, started).create().startCommand(0, 1).destroy();
    }

    @Test
    public void sdkNotificationGetsItsChannelAndExpandedLayout() {
        MPPushMsg msg = MPPushMsg.create("{\"title\":\"T\",\"content\":\"C\"}", "m1");
        msg.setPushStyle(1);
        new NotificationHandler().showNotification(app, msg);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("mpaas_default"));
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        View expanded = posted.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("C", ((TextView) expanded.findViewById(0x7f0800db)).getText().toString());
    }
}
