/*
 * Drives the push plugin end to end through its method channel. The first test registers a
 * BindServer as the binding RPC facade and checks that bindUser and unbindUser move the device
 * token between user ids in its bindings map. The other two tests point the push connection at a
 * local PushServer through the push.server system property and wait for its login. They then check
 * message acknowledgement, heartbeat replies, delivery to Dart and recovery after the push process
 * is killed. Both of those tests clear push.server in a finally block, so later tests do not
 * connect to a closed server.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alipay.yunpushcore.rpc.RPC;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.rpc.BIND;
import com.alipay.pushsdk.rpc.BindServer;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import push.connection.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StartHost.Runner.class)
public class StartPushServerTest {
    /**
     * Builds the bindUser and unbindUser arguments: the alias is the same as the user id, and the
     * epoch is passed through as given.
     */
    private static Map<String, Object> user(String id, int epoch) {
        Map<String, Object> bind = new HashMap<>();
        bind.put("userId", id);
        bind.put("providerBindingAlias", id);
        bind.put("authEpoch", epoch);
        return bind;
    }

    @Test
    public void theServerBindsTheSignedInUserAndUnbindsTheOneBefore() {
        BindServer server = new BindServer();
        // Puts the BindServer into the RPC factory's facade map, so the plugin's binding calls
        // land in server.bindings instead of going to a network service.
        RPC.getDefaultRpcFactory(StartHost.app()).facades.put(BIND.Facade.class, server);
        StartHost host = new StartHost();
        host.call("peltatro_push_mpaas", "grantPrivacyConsent", null);
        // The token has to arrive before binding, because the expected bindings map each user id
        // to this token.
        Robolectric.buildService(PeltatroPushMsgService.class).create().get().onTokenReceive("tok-1");
        // Runs the work queued by the token callback before the plugin is asked to bind.
        StartHost.settle();
        assertEquals("success:{accepted=true, status=bound}", host.call("peltatro_push_mpaas", "bindUser", user("u_42", 1)).toString());
        assertEquals(Map.of("u_42", "tok-1"), server.bindings);
        // Binding a second user with a newer epoch leaves only that user in the map, so u_42 was
        // unbound on the way.
        assertEquals("success:{accepted=true, status=bound}", host.call("peltatro_push_mpaas", "bindUser", user("u_43", 2)).toString());
        assertEquals(Map.of("u_43", "tok-1"), server.bindings);
        // Unbinding the current user empties the map and reports status=unbound.
        assertEquals("success:{accepted=true, status=unbound}", host.call("peltatro_push_mpaas", "unbindUser", user("u_43", 2)).toString());
        assertEquals(Map.of(), server.bindings);
    }

    /** Dart inits push: the SDK binds its service, which connects to the server and logs in. */
    private static PushServer loggedIn(StartHost host) throws Exception {
        PushServer server = new PushServer();
        // The push connection reads its server address from this property, so it must be set
        // before init.
        System.setProperty("push.server", server.address());
        host.call("peltatro_push_mpaas", "init", null);
        // poll waits up to five seconds and returns null on timeout, which fails the assertion.
        assertEquals("login", server.received.poll(5, TimeUnit.SECONDS));
        return server;
    }

    @Test
    public void aMessageAfterABadOneIsAcknowledgedAndReachesDartOverTheServiceBinding() throws Exception {
        StartHost host = StartPushTest.boundHost();
        try (PushServer server = loggedIn(host)) {
            // The handler throws on it: the connection drops and logs in again.
            assertTrue(server.push("{\"title\":\"A\",\"content\":\"B\",\"params\":\"not json\"}", "k1"));
            // The second login is the reconnect that followed the bad message.
            assertEquals("login", server.received.poll(5, TimeUnit.SECONDS));
            assertTrue(server.push(StartPushTest.MSG, "m1"));
            // The good message is acknowledged with its key m1.
            assertEquals("ack m1", server.received.poll(5, TimeUnit.SECONDS));
            // A connectivity change makes the client send a heartbeat, which the server answers.
            StartHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            StartHost.settle();
            assertEquals("heartbeat", server.received.poll(5, TimeUnit.SECONDS));
            assertEquals("heartbeat reply", server.received.poll(5, TimeUnit.SECONDS));
            // Nothing here starts the app's push service: the SDK binds it and hands it the message.
            for (int i = 0; i < 50 && !host.toDart.contains("peltatro_push_mpaas onArrived"); i++) {
                StartHost.settle();
            }
            assertTrue(host.toDart.contains("peltatro_push_mpaas onArrived"));
        } finally {
            System.clearProperty("push.server");
        }
    }

    /** The binder of the SDK's NotificationService, as a bind hands it out. */
    private static Binder pushBinder(Application app) {
        // A one-element array lets the anonymous connection callback hand the binder back.
        Binder[] binder = new Binder[1];
        app.bindService(new Intent().setClassName(app, NotificationService.class.getName()), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = (Binder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Settles so that the connection callback has run before the binder is read.
        StartHost.settle();
        return binder[0];
    }

    @Test
    public void aKilledPushProcessComesBackToItsBindingsRefreshesItsAppInfoAndReconnects() throws Exception {
        try (PushServer server = loggedIn(StartPushTest.boundHost())) {
            // Kills the push process; after settling, the client connects and logs in again.
            StartDriver.kill();
            StartHost.settle();
            assertEquals("login", server.received.poll(5, TimeUnit.SECONDS));
            // Each of the two connections got the new binder once and linked its death recipient to it.
            assertEquals(2, shadowOf(pushBinder(StartHost.app())).getDeathRecipients().size());
            // The death recipient and onServiceDisconnected of the bind client each asked for an update.
            assertEquals(2, shadowOf(StartHost.app()).getAllStartedServices().stream()
                    .filter(i -> "com.mpaas.push.action.UPDATE_APP_INFO".equals(i.getAction())).count());
        } finally {
            System.clearProperty("push.server");
        }
    }
}
