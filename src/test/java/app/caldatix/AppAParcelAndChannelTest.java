/*
 * Robolectric tests covering three things: an EnvelopeDraft survives a Bundle round trip through a
 * Parcel, AppInfoUpdater starts the update service with its trigger, and NotificationHelper
 * creates the default channel and registers a receiver that gets broadcasts.
 */
package app.caldatix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;

import app.receiver.ServiceActionReceiver;

import com.alipay.pushsdk.push.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppAParcelAndChannelTest {
    @Test
    public void appInfoSurvivesABundleThroughItsCreator() {
        EnvelopeDraft info = new EnvelopeDraft();
        info.appId = "app";
        info.trigger = "10";
        info.token = "tok";
        Bundle bundle = new Bundle();
        bundle.putParcelable("appinfo_parcelable", info);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 after writing, so readBundle starts at the bundle's
        // beginning rather than at its end.
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        EnvelopeDraft back = read.getParcelable("appinfo_parcelable", EnvelopeDraft.class);
        assertEquals("app", back.appId);
        assertEquals("10", back.trigger);
        assertEquals("tok", back.token);
        // A channel that was never set reads back as an empty string rather than null.
        assertEquals("", back.channel);
    }

    @Test
    public void appInfoUpdateStartsTheRecvServiceWithTheTrigger() {
        Application app = RuntimeEnvironment.getApplication();
        new AppInfoUpdater(app).triggerUpdate("10");
        Intent sent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        // triggerUpdate("10") starts a service with the UPDATE_APP_INFO action. The envelope
        // carries the trigger, and no register_info extra is attached.
        assertEquals("com.mpaas.push.action.UPDATE_APP_INFO", sent.getAction());
        EnvelopeDraft info = sent.getParcelableExtra("appinfo_parcelable", EnvelopeDraft.class);
        assertEquals("10", info.trigger);
        assertEquals(null, sent.getParcelableExtra("register_info"));
    }

    @Test
    public void defaultChannelIsCreatedAndReceiversGetBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating the channel returned by createDefaultChannel must yield the channel id
        // mpaas_default with default importance.
        manager.createNotificationChannel(NotificationHelper.createDefaultChannel("Push"));
        NotificationChannel channel = manager.getNotificationChannel("mpaas_default");
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());

        NotificationService service = Robolectric.setupService(NotificationService.class);
        final Intent[] received = new Intent[1];
        // The receiver is registered against the service's context, and the broadcast is limited
        // to the app's own package.
        NotificationHelper.registerPrivateReceiver(service, new ServiceActionReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("x.PING"));
        service.sendBroadcast(new Intent("x.PING").setPackage(service.getPackageName()));
        // Delivery is queued on the main looper, so received[0] is only set after the looper is
        // idled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("x.PING", received[0].getAction());
    }
}
