/*
 * Posts one SDK notification with push style 1 and checks two results. The "mpaas_default"
 * notification channel must exist afterwards. The notification's expanded RemoteViews layout must
 * show the message content once it is inflated.
 */
package com.alipay.pushsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.ui.NotificationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushSdkPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sdkNotificationGetsItsChannelAndExpandedLayout() {
        MPPushMsg msg = MPPushMsg.create("{\"title\":\"T\",\"content\":\"C\"}", "m1");
        // Push style 1 is the case that gives the notification an expanded layout, which
        // bigContentView is read for below.
        msg.setPushStyle(1);
        new NotificationHandler().showNotification(app, msg);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("mpaas_default"));
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        // apply inflates the RemoteViews into a real view tree, with a FrameLayout as the parent,
        // so the text can be read back.
        View expanded = posted.bigContentView.apply(app, new FrameLayout(app));
        // The expanded view must show the content "C", not the title.
        assertEquals("C", ((TextView) expanded.findViewById(0x7f0800db)).getText().toString());
    }
}
