package com.peltatro.peltatro_im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import androidx.work.WorkManager;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import io.flutter.plugin.common.MethodCall;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The start: boots the app under Robolectric from its manifest (PeltatroApplication, then
 * MainActivity, whose Flutter stand-in calls configureFlutterEngine), then plays the Dart side and
 * the system from a script file, one command a line:
 *
 * <pre>
 * call CHANNEL METHOD [JSON]   a method call from Dart; prints the reply
 * push JSON [ID]               a push message handed to PeltatroPushMsgService as the push SDK does
 * click JSON [ID]              a channel message click handed to the push service
 * token TOKEN                  a push token handed to the push service
 * notifications                lists the posted notifications
 * tap N | dismiss N            sends the content PendingIntent of posted notification N / removes it and sends its delete one
 * work                         runs the queued WorkManager work (PushBindingReconcileWorker)
 * grant PERMISSION             the user grants a runtime permission (e.g. android.permission.POST_NOTIFICATIONS)
 * </pre>
 *
 * Calls from native code to Dart print as they come. Run: mvn -B -ntp test -Dtest=StartDriver -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {
    private ActivityController<MainActivity> main;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        if (script == null || script.isEmpty() || script.startsWith("${")) {
            throw new IllegalArgumentException("give the script file: -Dscript=FILE");
        }
        keystore.AndroidKeyStoreProvider.install();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        messenger().dartSide = (channel, call, reply) -> {
            print("dart <- " + channel + " " + call.method + " " + json(call.arguments));
            if (reply != null) {
                reply.success(null);
            }
        };
        settle();
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            print("> " + line);
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                command(words[0], rest);
            } catch (Exception | Error failure) {
                print("< failed: " + failure);
            }
            settle();
        }
    }

    private void command(String command, String rest) throws Exception {
            switch (command) {
                case "call": call(rest); break;
                case "push": print("< " + service().onMessageReceive(message(rest))); break;
                case "click": print("< " + service().onChannelMessageClick(message(rest))); break;
                case "token": service().onTokenReceive(rest); break;
                case "notifications": listNotifications(); break;
                case "tap": send(posted(rest).getNotification().contentIntent); break;
                case "dismiss": dismiss(posted(rest)); break;
                case "work": print("< " + WorkManager.getInstance(RuntimeEnvironment.getApplication()).runPending()); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rest.trim()); break;
                default: print("< unknown command");
            }
    }

    private V9.g_2 messenger() {
        return main.get().b.engine.c.f;
    }

    private void call(String rest) throws Exception {
        String[] parts = rest.split("\\s+", 3);
        Object arguments = parts.length > 2 ? value(new JSONTokener(parts[2]).nextValue()) : null;
        final String[] reply = new String[1];
        messenger().call(parts[0], new MethodCall(parts[1], arguments), new V9.r_2() {
            @Override
            public void success(Object result) {
                reply[0] = "success " + json(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error " + code + (message == null ? "" : " " + message);
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        // Replies may come from the app's worker threads.
        for (int i = 0; i < 250 && reply[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        print("< " + (reply[0] == null ? "no reply" : reply[0]));
    }

    private static MPPushMsg message(String rest) {
        String text = rest.trim();
        String id = "msg-" + System.nanoTime();
        int end = text.lastIndexOf('}');
        if (end >= 0 && end + 1 < text.length()) {
            id = text.substring(end + 1).trim();
            text = text.substring(0, end + 1);
        }
        return MPPushMsg.create(text, id);
    }

    private static PeltatroPushMsgService service() {
        return Robolectric.buildService(PeltatroPushMsgService.class).create().get();
    }

    private static List<StatusBarNotification> active() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<StatusBarNotification> list = new ArrayList<>();
        for (StatusBarNotification sbn : manager.getActiveNotifications()) {
            list.add(sbn);
        }
        return list;
    }

    private void listNotifications() {
        List<StatusBarNotification> list = active();
        for (int i = 0; i < list.size(); i++) {
            StatusBarNotification sbn = list.get(i);
            Notification n = sbn.getNotification();
            print("< " + i + ": id=" + sbn.getId() + " tag=" + sbn.getTag() + " channel=" + n.getChannelId()
                    + " title=" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (list.isEmpty()) {
            print("< none");
        }
    }

    private static StatusBarNotification posted(String index) {
        return active().get(Integer.parseInt(index.trim()));
    }

    /** The user swipes a notification away: the system removes it, then sends its delete intent. */
    private void dismiss(StatusBarNotification sbn) throws Exception {
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancel(sbn.getTag(), sbn.getId());
        send(sbn.getNotification().deleteIntent);
    }

    /** Sends a PendingIntent as the system does when the user taps or swipes away a notification. */
    private void send(PendingIntent pending) throws Exception {
        if (pending == null) {
            print("< no intent");
            return;
        }
        ShadowPendingIntent shadow = shadowOf(pending);
        Intent intent = shadow.getSavedIntent();
        if (shadow.isBroadcast()) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
            print("< delivered to " + intent.getComponent().getShortClassName());
        } else if (shadow.isActivity()) {
            String name = intent.getComponent().getClassName();
            if (name.equals(MainActivity.class.getName())) {
                main.newIntent(intent);
            } else {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            }
            print("< started " + intent.getComponent().getShortClassName());
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    main.newIntent(next);
                }
                print("< then started " + next);
            }
        } else {
            pending.send();
            print("< sent");
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** JSON as Dart's standard codec hands it over: maps, lists, strings, numbers, booleans. */
    private static Object value(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static String json(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? "null" : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
    }

    private static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
