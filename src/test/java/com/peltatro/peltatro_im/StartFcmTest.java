package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;

import alipay.yunpushcore.rpc.RPC;

import app.push3.PushProxyFactory;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mpaas.biz.rpc.pb.DeviceChannelRegReqPbPB;
import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.BindServer;
import com.alipay.pushsdk.v2.UtilForProxy;
import com.mpaas.push.external.fcm.Creator;
import com.mpaas.push.external.fcm.InternalMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

@RunWith(StartHost.Runner.class)
public class StartFcmTest {
    /** Play services hands an FCM data message over; the SDK's intent reaches the app's push service. */
    @Test
    public void fcmMessageForTheBoundUserIsPosted() {
        StartHost host = StartPushTest.boundHost();
        shadowOf(StartHost.app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent fcm = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("k", "m2").putExtra("bData", StartPushTest.MSG);
        Robolectric.buildService(InternalMessagingService.class, fcm).create().startCommand(0, 1);
        // The SDK binds PeltatroPushMsgService and hands it the message, which its own thread runs.
        for (int i = 0; i < 50 && !host.toDart.contains("peltatro_push_mpaas onArrived"); i++) {
            StartHost.settle();
        }
        assertTrue(host.toDart.contains("peltatro_push_mpaas onArrived"));
        assertEquals(1, shadowOf(host.activity.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    /** With Play services, init gets an FCM token through FcmPushProxy; the SDK registers it with the push server and reports to the app. */
    @Test
    public void initTokenIsRegisteredWithThePushServer() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(v6.e_2.a);
        shadowOf(StartHost.app().getPackageManager()).installPackage(gms);
        // The proxy choice is kept per process: made afresh here, and dropped after.
        Creator.sProxy = null;
        PushProxyFactory.proxy = null;
        // This run's push server (another test may have left its own facade).
        BindServer server = new BindServer();
        RPC.getDefaultRpcFactory(StartHost.app()).facades.put(DeviceChannelRegFacade.class, server);
        try {
            StartHost host = new StartHost();
            host.call("peltatro_push_mpaas", "grantPrivacyConsent", null);
            List<Intent> started = new ArrayList<>();
            DeviceChannelRegReqPbPB first = initRegisters(host, server, null, started);
            assertEquals(Integer.valueOf(1), first.manuType);
            assertEquals("peltatro-placeholder", first.appId);
            // Firebase hands the new token to the app's messaging service too.
            assertTrue(started.stream().anyMatch(s -> "com.google.firebase.messaging.NEW_TOKEN".equals(s.getAction())
                    && s.getComponent().getClassName().equals(InternalMessagingService.class.getName())
                    && first.manuToken.equals(s.getStringExtra("token"))));
            // The token is kept: the next init registers the same one.
            assertEquals(first.manuToken, initRegisters(host, server, first, started).manuToken);
            String report = "event=channel-token-report received=true success=true";
            for (int i = 0; i < 250 && ShadowLog.getLogsForTag("QlPush").stream().noneMatch(l -> l.msg.equals(report)); i++) {
                Thread.sleep(20);
            }
            assertTrue(ShadowLog.getLogsForTag("QlPush").stream().anyMatch(l -> l.msg.equals(report)));
        } finally {
            Creator.sProxy = null;
            PushProxyFactory.proxy = null;
        }
    }

    /** Dart's init; returns the registration the push server then keeps. */
    private static DeviceChannelRegReqPbPB initRegisters(StartHost host, BindServer server,
            DeviceChannelRegReqPbPB before, List<Intent> started) {
        host.call("peltatro_push_mpaas", "init", null);
        // The token start (REGISTRATION_ID) binds PeltatroPushMsgService, whose thread registers the token.
        String utdid = DeviceInfo.getInstance().getmDid();
        for (int i = 0; i < 50 && server.channel(utdid) == before; i++) {
            StartHost.settle();
        }
        started.addAll(shadowOf(StartHost.app()).getAllStartedServices());
        return server.channel(utdid);
    }

    /** A channel registration that throws is reported as a refused one. */
    @Test
    public void aFailedChannelRegistrationIsReported() {
        StartPushTest.boundHost();
        RPC.getDefaultRpcFactory(StartHost.app()).facades.put(DeviceChannelRegFacade.class,
                (DeviceChannelRegFacade) request -> {
                    throw new IllegalStateException("no network");
                });
        try {
            UtilForProxy.notifyTokenSuccess(StartHost.app(), "fcm-1", PushOsType.ANDROID);
            String report = "event=channel-token-report received=true success=false";
            for (int i = 0; i < 50 && ShadowLog.getLogsForTag("QlPush").stream().noneMatch(l -> l.msg.equals(report)); i++) {
                StartHost.settle();
            }
            assertTrue(ShadowLog.getLogsForTag("QlPush").stream().anyMatch(l -> l.msg.equals(report)));
        } finally {
            RPC.getDefaultRpcFactory(StartHost.app()).facades.put(DeviceChannelRegFacade.class, new BindServer());
        }
    }
}
