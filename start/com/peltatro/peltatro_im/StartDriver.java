package com.peltatro.peltatro_im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import androidx.work.WorkManager;

import app.push.OreoServiceConnection;

import com.alipay.pushsdk.data.MPPushMsg;
import com.mpaas.push.external.fcm.InternalMessagingService;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import io.flutter.plugin.common.MethodCall;

import push.connection.PushServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The start: boots the app under Robolectric from its manifest (PeltatroApplication, then
 * MainActivity, whose Flutter stand-in calls configureFlutterEngine), then plays the Dart side and
 * the system from a script file, one command a line:
 *
 * <pre>
 * call CHANNEL METHOD [JSON]   a method call from Dart; prints the reply
 * keep NAME                    keeps the last success reply as NAME
 * ${last.KEY} / ${NAME.KEY}    in any line: a value of the last / a kept reply (KEY may be a path: a.b.0)
 * ${now+MS}                    in any line: the current time in milliseconds, plus MS
 * push JSON [ID]               the push server sends a message over the push connection; prints what the server receives up to its ack
 *                              (or, when the SDK fails on it, up to the reconnect's login)
 * click JSON [ID]              a channel message click handed to the push service
 * token TOKEN                  a push token handed to the push service
 * notifications                lists the posted notifications
 * tap N | dismiss N            sends the content PendingIntent of posted notification N / removes it and sends its delete one
 * fcm JSON                     an FCM data message (string values) handed to InternalMessagingService as Play services do
 * fcmtoken TOKEN               a new FCM token handed to InternalMessagingService
 * restart [CHANNEL METHOD [JSON]]  the system destroys MainActivity and creates a new one with a new engine;
 *                              a call given is made on the old engine just before, its reply comes after
 * work                         runs the queued WorkManager work (PushBindingReconcileWorker)
 * grant PERMISSION             the user grants a runtime permission (e.g. android.permission.POST_NOTIFICATIONS)
 * playservices                 Google Play services are installed (before grantPrivacyConsent), so FCM gives a token
 * net                          the system reports a network change
 * kill                         the system kills the :push process: its bound services end, their binders die and their
 *                              connections are disconnected; the bindings bring the services back and connect them again
 * </pre>
 *
 * The push server (PushServer, on loopback; the setting push.server points the SDK at it) prints what it
 * receives after each line (server <- login | heartbeat | heartbeat reply | ack ID). Calls from native
 * code to Dart print as they come. After each line the activities started are printed
 * (MainActivity gets the intent) and the services started run (create, onStartCommand) where the
 * manifest resolves them. Run: mvn -B -ntp test -Dtest=StartDriver -Dscript=FILE
 */
@RunWith(StartHost.Runner.class)
public class StartDriver {
    private ActivityController<MainActivity> main;
    /** Success replies: "last" is the latest, keep NAME copies it. */
    private final Map<String, Object> kept = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private PushServer server;
    /** The line the push server is to receive after this script line, waited for before the next. */
    private String awaited;
    private final V9.g_2.DartSide dart = (channel, call, reply) -> {
        print("dart <- " + channel + " " + call.method + " " + json(call.arguments));
        if (reply != null) {
            reply.success(null);
        }
    };

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        if (script == null || script.isEmpty() || script.startsWith("${")) {
            throw new IllegalArgumentException("give the script file: -Dscript=FILE");
        }
        keystore.AndroidKeyStoreProvider.install();
        server = new PushServer();
        System.setProperty("push.server", server.address());
        launch(null);
        settle();
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            print("> " + line);
            try {
                String[] words = fill(line).split("\\s+", 2);
                command(words[0], words.length > 1 ? words[1] : "");
                settle();
                started();
            } catch (Exception | Error failure) {
                print("< failed: " + failure);
            }
            settle();
            serverReceived(awaited);
            awaited = null;
        }
    }

    private void command(String command, String rest) throws Exception {
            switch (command) {
                case "call":
                    call(rest, true);
                    // init binds the SDK's service, which logs in to the push server.
                    awaited = rest.trim().startsWith("peltatro_push_mpaas init") ? "login" : null;
                    break;
                case "keep": kept.put(rest.trim(), kept.get("last")); break;
                case "push": push(rest); break;
                case "click": print("< " + service().onChannelMessageClick(message(rest))); break;
                case "token": service().onTokenReceive(rest); break;
                case "notifications": listNotifications(); break;
                case "tap": tap(posted(rest)); break;
                case "dismiss": dismiss(posted(rest)); break;
                case "work": print("< " + WorkManager.getInstance(RuntimeEnvironment.getApplication()).runPending()); break;
                case "fcm": fcm(rest); break;
                case "fcmtoken": RuntimeEnvironment.getApplication().startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                        .setClassName(RuntimeEnvironment.getApplication(), InternalMessagingService.class.getName()).putExtra("token", rest.trim())); break;
                case "restart": restart(rest.trim()); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rest.trim()); break;
                case "playservices": playServices(); break;
                case "net":
                    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                    awaited = "heartbeat reply";
                    break;
                case "kill": kill(); awaited = "login"; break;
                default: print("< unknown command");
            }
    }

    private V9.g_2 messenger() {
        return main.get().b.engine.c.f;
    }

    /** Boots MainActivity (again) with a new engine; the Dart side listens before the engine is configured. */
    private void launch(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).create();
        messenger().dartSide = dart;
        main.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    private void restart(String rest) throws Exception {
        if (!rest.isEmpty()) {
            call(rest, false);
        }
        Intent intent = new Intent(main.get().getIntent());
        main.pause().stop().destroy();
        launch(intent);
    }

    /** Puts the values of ${NAME.KEY.…} (a kept reply, "last" the latest) and ${now+MS} into the line. */
    private String fill(String line) {
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(line);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Object value = kept;
            Matcher now = Pattern.compile("now([+-][0-9]+)?").matcher(m.group(1));
            if (now.matches()) {
                value = System.currentTimeMillis() + (now.group(1) == null ? 0 : Long.parseLong(now.group(1)));
            } else {
                for (String key : m.group(1).split("\\.")) {
                    value = value instanceof List ? ((List<?>) value).get(Integer.parseInt(key))
                            : value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
                }
            }
            if (value == null) {
                throw new IllegalArgumentException("no value for " + m.group());
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value instanceof String ? (String) value : json(value)));
        }
        return m.appendTail(out).toString();
    }

    private void call(String rest, boolean wait) throws Exception {
        String[] parts = rest.split("\\s+", 3);
        Object arguments = parts.length > 2 ? value(new JSONTokener(parts[2]).nextValue()) : null;
        AtomicBoolean replied = new AtomicBoolean();
        messenger().call(parts[0], new MethodCall(parts[1], arguments), new V9.r_2() {
            @Override
            public void success(Object result) {
                kept.put("last", result);
                reply("success " + json(result));
            }

            @Override
            public void error(String code, String message, Object details) {
                reply("error " + code + (message == null ? "" : " " + message));
            }

            @Override
            public void notImplemented() {
                reply("not implemented");
            }

            private void reply(String text) {
                print("< " + text);
                replied.set(true);
            }
        });
        // Replies may come from the app's worker threads.
        for (int i = 0; wait && i < 250 && !replied.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (wait && !replied.get()) {
            print("< no reply");
        }
    }

    /** Play services hands an FCM data message to the app's messaging service. */
    private static void fcm(String rest) throws Exception {
        JSONObject data = new JSONObject(rest.trim());
        Bundle extras = new Bundle();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extras.putString(key, data.getString(key));
        }
        RuntimeEnvironment.getApplication().startService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClassName(RuntimeEnvironment.getApplication(), InternalMessagingService.class.getName()).putExtras(extras));
    }

    /** The device has Google Play services, at the version the app's client library needs. */
    private static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(v6.e_2.a);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /** After a line: prints the activities started (MainActivity gets the intent) and runs the services started. */
    private void started() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (boolean more = true; more; settle()) {
            more = false;
            for (Intent next; (next = app.getNextStartedActivity()) != null; more = true) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    main.newIntent(next);
                }
                print("< started " + next);
            }
            for (Intent next; (next = app.getNextStartedService()) != null; more = true) {
                runService(next);
            }
        }
    }

    /** Runs a service start as Android does: the service the manifest resolves is created once, then gets onStartCommand. */
    private void runService(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            print("< no service for " + intent);
            return;
        }
        String name = info.serviceInfo.name;
        Object record = bound("records").get(new ComponentName(info.serviceInfo.packageName, name));
        // The push SDK's starts bind once (OreoServiceConnection) and unbind after handing the intent over.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean handedOver = Stream.concat(app.getBoundServiceConnections().stream(), app.getUnboundServiceConnections().stream())
                .anyMatch(c -> c instanceof OreoServiceConnection && ((OreoServiceConnection) c).target == intent);
        if (handedOver || record != null && ((Map<?, ?>) field(record, "binders")).containsKey(new Intent.FilterComparison(intent))) {
            // Robolectric lists each bind with the started services; the binding created the service.
            print("< bound service " + name.substring(name.lastIndexOf('.') + 1));
            return;
        }
        print("< started service " + name.substring(name.lastIndexOf('.') + 1));
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, service);
        }
        service.get().onStartCommand(intent, 0, ++startId);
        if (shadowOf(service.get()).isStoppedBySelf()) {
            services.remove(name).destroy();
        }
    }

    /** "JSON [ID]": the JSON and the id (made up when not given). */
    private static String[] jsonAndId(String rest) {
        String text = rest.trim();
        String id = "msg-" + System.nanoTime();
        int end = text.lastIndexOf('}');
        if (end >= 0 && end + 1 < text.length()) {
            id = text.substring(end + 1).trim();
            text = text.substring(0, end + 1);
        }
        return new String[] {text, id};
    }

    private static MPPushMsg message(String rest) {
        String[] message = jsonAndId(rest);
        return MPPushMsg.create(message[0], message[1]);
    }

    /** The push server sends the message over the connection; its ack comes back once the SDK handed it on. */
    private void push(String rest) throws Exception {
        String[] message = jsonAndId(rest);
        if (!server.push(message[0], message[1])) {
            print("< no push connection");
            return;
        }
        serverReceived("ack " + message[1]);
        // The SDK's bind of the app's push service comes before the ack; it prints before what the service does.
        started();
    }

    /** Prints what the push server received; with until, waits for that or a new log-in (a reconnect; 5 s at most). */
    private void serverReceived(String until) throws InterruptedException {
        for (String line; (line = server.received.poll(until == null ? 0 : 5, TimeUnit.SECONDS)) != null; ) {
            print("server <- " + line);
            if (line.equals(until) || line.equals("login")) {
                return;
            }
        }
    }

    /**
     * A map of Robolectric's real bound services (robolectric.bindRealServices): "records", the service the
     * system runs for a binding, by component; "recordsByConnection".
     */
    private static Map<?, ?> bound(String map) throws Exception {
        return (Map<?, ?>) field(field(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), map);
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * The system kills the :push process as Android plays it: each bound service ends (closing its
     * connection), its binder's death recipients are told and each of its connections gets
     * onServiceDisconnected; the bindings stay, so BIND_AUTO_CREATE creates the service again and
     * each connection gets onServiceConnected once, with the new binder.
     */
    @SuppressWarnings("unchecked")
    static void kill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<Object, Object> records = (Map<Object, Object>) bound("records");
        Map<Object, Object> byConnection = (Map<Object, Object>) bound("recordsByConnection");
        for (Object record : new ArrayList<>(records.values())) {
            ComponentName component = (ComponentName) field(record, "component");
            if (!app.getPackageManager().getServiceInfo(component, 0).processName.endsWith(":push")) {
                continue;
            }
            Map<Intent.FilterComparison, IBinder> binders = (Map<Intent.FilterComparison, IBinder>) field(record, "binders");
            List<IBinder.DeathRecipient> recipients = new ArrayList<>();
            for (IBinder binder : binders.values()) {
                recipients.addAll(shadowOf((Binder) binder).getDeathRecipients());
            }
            // In the order they bound.
            Set<ServiceConnection> connections = new LinkedHashSet<>(shadowOf(app).getBoundServiceConnections());
            connections.retainAll((Set<?>) field(record, "connections"));
            ((Service) field(record, "service")).onDestroy();
            print("< killed " + component.getClassName().substring(component.getClassName().lastIndexOf('.') + 1));
            // The app rebinds, some from its own threads; each pause lets those binds come in turn.
            recipients.forEach(IBinder.DeathRecipient::binderDied);
            Thread.sleep(200);
            connections.forEach(connection -> connection.onServiceDisconnected(component));
            Thread.sleep(200);
            // The service comes back in a new record: the rebinds, pending on the old one, connect nothing.
            Constructor<?> newRecord = record.getClass().getDeclaredConstructor(ComponentName.class);
            newRecord.setAccessible(true);
            Object restarted = newRecord.newInstance(component);
            ((Set<ServiceConnection>) field(restarted, "connections")).addAll(connections);
            records.put(component, restarted);
            connections.forEach(connection -> byConnection.put(connection, restarted));
            invoke(restarted, "create");
            IBinder binder = (IBinder) invoke(restarted, "bind", binders.keySet().iterator().next().getIntent());
            connections.forEach(connection -> connection.onServiceConnected(component, binder));
        }
    }

    /** Calls a method of one of Robolectric's package-private records by name. */
    private static Object invoke(Object owner, String name, Object... args) throws Exception {
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        }
        throw new NoSuchMethodException(name);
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

    /** The user taps a notification: the system removes an auto-cancel one, then sends its content intent. */
    private void tap(StatusBarNotification sbn) throws Exception {
        if ((sbn.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancel(sbn.getTag(), sbn.getId());
        }
        send(sbn.getNotification().contentIntent);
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
        // The receiver or activity gets a copy, as the system delivers one.
        Intent intent = new Intent(shadow.getSavedIntent());
        if (shadow.isBroadcast()) {
            String name = intent.getComponent().getShortClassName();
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
            print("< delivered to " + name);
        } else if (shadow.isActivity()) {
            String name = intent.getComponent().getClassName();
            print("< started " + intent.getComponent().getShortClassName());
            if (name.equals(MainActivity.class.getName())) {
                main.newIntent(intent);
            } else {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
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
