/*
 * Drives a three-link MessageProcessor chain and watches the service intents it starts. dispatch
 * is called on the head, and each processor hands the message on through its next field. The tests
 * check three things: a first message is forwarded once to the app's receive action; a repeated
 * key is dropped, including by a fresh chain that reads the key record from filesDir; and a
 * diagnosis message goes to the log monitor service and to nothing else.
 */
package app.push4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.push3.PushMessage;

import com.alipay.pushsdk.push.NotificationService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageProcessorChainTest {
    /**
     * Links the processors head to tail by hand: the one built from the service alone, then the
     * one built with 0, then the one built with 1. The order matters, because tests call dispatch
     * on the head only.
     */
    private static MessageProcessor chain(NotificationService service) {
        MessageProcessor dedup = new MessageProcessor(service);
        MessageProcessor monitor = new MessageProcessor(service, 0);
        dedup.next = monitor;
        monitor.next = new MessageProcessor(service, 1);
        return dedup;
    }

    /**
     * category and diagnosisFlag choose the route: "0"/"0" is an ordinary message and "2"/"1" is a
     * diagnosis message.
     */
    private static PushMessage message(String key, String category, String flag) {
        PushMessage msg = new PushMessage();
        msg.key = key;
        msg.title = "t";
        msg.content = "hello";
        msg.category = category;
        msg.diagnosisFlag = flag;
        return msg;
    }

    @Test
    public void newMessageIsBroadcastOnceAndRecordedInFilesDir() throws Exception {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        MessageProcessor head = chain(service);
        head.dispatch(message("m1", "0", "0"));
        Intent started = app.getNextStartedService();
        // The action is built from the service's package name plus a fixed suffix, so it is the
        // app's own receiver action.
        assertEquals(service.getPackageName() + ".push.action.MESSAGE_RECEIVED", started.getAction());
        assertEquals("m1", started.getStringExtra("push_msgkey"));
        assertTrue(started.getStringExtra("push_msgdata").contains("hello"));
        // Sending the same key "m1" again must start nothing, because the chain has already
        // recorded it.
        head.dispatch(message("m1", "0", "0"));
        assertNull(app.getNextStartedService());
        // The record is a plain file named mpush_msg_record in filesDir, and it must contain the
        // key that was handled.
        File record = new File(service.getFilesDir(), "mpush_msg_record");
        assertTrue(Files.readString(record.toPath()).contains("m1"));
        // A new chain reads the record back, so the key stays a duplicate.
        chain(service).dispatch(message("m1", "0", "0"));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void diagnosisMessageGoesOnlyToTheMonitorService() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // A category "2" message with flag "1" is the diagnosis case.
        chain(service).dispatch(message("d1", "2", "1"));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.alipay.mobile.logmonitor.ClientMonitorService", started.getComponent().getClassName());
        assertEquals("hello", started.getStringExtra("push_msg_data"));
        // No second intent was started, so the message did not also go to the ordinary receive
        // action.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
