/*
 * Exercises the push SDK's pieces one at a time. The pieces are the click and ignore actions of
 * UserActionActivity, the FCM messaging service and its Creator, NotificationHandler, PushUtil
 * helpers, UtilForProxy forwarding, Parcel round trips for MPPushMsg and RegisterInfo, and channel
 * registration through the RPC facade. Several tests replace static state (REPORTS,
 * Creator.sProxy, PushProxyFactory.proxy, the default RPC factory's facades) and reset it
 * themselves. Forwarded messages are observed as service intents started with the app's
 * ".push.action.*" actions.
 */
package com.alipay.pushsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alipay.yunpushcore.rpc.RPC;
import app.push3.PushProxyFactory;
import alipay.yunpushcore.rpc.ResultPbPB;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.alipay.mpaas.biz.rpc.pb.DeviceChannelRegReqPbPB;
import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;
import com.alipay.pushsdk.content.AliPushRcvServiceReporter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.ChannelReg;
import com.alipay.pushsdk.ui.NotificationHandler;
import com.alipay.pushsdk.ui.UserActionActivity;
import com.google.firebase.messaging.r_2;
import com.mpaas.push.external.fcm.Creator;
import com.mpaas.push.external.fcm.FcmPushProxy;
import com.mpaas.push.external.fcm.InternalMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LibPushSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MPPushMsg msg() {
        // The params and extensions fields are JSON strings nested inside the message JSON, hence
        // the double escaping. params holds x and ALIMpsTaskId, and extensions holds revoke and
        // msg_key. The message key is "m1".
        return MPPushMsg.create("{\"title\":\"T\",\"content\":\"C\",\"url\":\"https://example.org/a\",\"action\":\"1\","
                + "\"params\":\"{\\\"x\\\":1,\\\"ALIMpsTaskId\\\":\\\"t9\\\"}\",\"extensions\":\"{\\\"revoke\\\":1,\\\"msg_key\\\":\\\"k7\\\"}\"}", "m1");
    }

    private Intent userAction(String action) {
        // The message is sent as a Parcelable extra under "mp_push_msg", which the activity reads
        // in onCreate.
        return new Intent(app, UserActionActivity.class).setAction(action).putExtra("mp_push_msg", msg());
    }

    @Test
    public void messageClickedReportsOpenAndOpensUrl() {
        // REPORTS is a static list shared across tests, so it is cleared before each activity run.
        AliPushRcvServiceReporter.REPORTS.clear();
        // Only create() is driven. The activity does its reporting and URL opening during
        // onCreate.
        Robolectric.buildActivity(UserActionActivity.class, userAction("mpaas.push.action.MESSAGE_CLICKED")).create();
        assertEquals("open", ((Object[]) AliPushRcvServiceReporter.REPORTS.get(0))[0]);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/a", opened.getDataString());
        assertEquals("m1", opened.getStringExtra("push_msgkey"));
        // The data extra is params without ALIMpsTaskId: {"x":1,"ALIMpsTaskId":"t9"} becomes
        // {"x":1}.
        assertEquals("{\"x\":1}", opened.getStringExtra("data"));
    }

    @Test
    public void messageIgnoredOnlyReports() {
        AliPushRcvServiceReporter.REPORTS.clear();
        Robolectric.buildActivity(UserActionActivity.class, userAction("mpaas.push.action.MESSAGE_IGNORED")).create();
        assertEquals("ignored", ((Object[]) AliPushRcvServiceReporter.REPORTS.get(0))[0]);
        // An ignored message is reported but opens no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fcmMessageIsForwardedAndTokenAnnounced() {
        InternalMessagingService service = Robolectric.buildService(InternalMessagingService.class).create().get();
        Bundle data = new Bundle();
        // bData holds the SDK payload and k holds the message key. gcm.n.title supplies a
        // notification title that must replace the "old" title in bData.
        data.putString("bData", "{\"title\":\"old\",\"content\":\"body\"}");
        data.putString("k", "key1");
        data.putString("google.message_id", "0:1");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New title");
        service.onMessageReceived(new r_2(data));
        Intent forwarded = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".push.action.MESSAGE_RECEIVED", forwarded.getAction());
        assertEquals("key1", forwarded.getStringExtra("push_msgkey"));
        assertTrue(forwarded.getStringExtra("push_msgdata").contains("\"title\":\"New title\""));
        // The forwarded intent must carry push_report_arrived as false. The default of true passed
        // here makes a missing extra fail the test.
        assertFalse(forwarded.getBooleanExtra("push_report_arrived", true));

        service.onNewToken("tok");
        Intent token = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".push.action.REGISTRATION_ID", token.getAction());
        assertEquals("tok", token.getStringExtra("push_thirdpartytoken"));
        // A new FCM token is announced with the ANDROID channel type. The default of -1 catches a
        // missing extra.
        assertEquals(PushOsType.ANDROID.value(), token.getIntExtra("push_thirdchannel", -1));
    }

    @Test
    public void creatorPostsErrorWithoutPlayServicesElseReturnsFcmProxy() {
        // sProxy caches the created proxy across calls, so it is cleared before this test and
        // again after it.
        Creator.sProxy = null;
        assertNull(Creator.create(app));
        Intent error = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("action.mpaas.push.error.fcm.init", error.getAction());
        // With no Play services package installed, create returns null and broadcasts the fcm init
        // error with error code 1.
        assertEquals(1, error.getIntExtra("error", -1));

        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(v6.e_2.a);
        // After a com.google.android.gms package record is installed, create is expected to
        // succeed.
        shadowOf(app.getPackageManager()).installPackage(gms);
        FcmPushProxy proxy = (FcmPushProxy) Creator.create(app);
        // A second create returns the cached instance.
        assertSame(proxy, Creator.create(app));
        assertEquals(PushOsType.ANDROID, proxy.getType());
        // processMessage reads the key from "k" and the payload from "bData". The test expects
        // "key2" and "{}" back in the returned object.
        com.alipay.pushsdk.data.c_2 payload = proxy.processMessage(new Intent().putExtra("k", "key2").putExtra("bData", "{}"));
        assertEquals("key2", payload.b);
        assertEquals("{}", payload.a);
        Creator.sProxy = null;
    }

    @Test
    public void showNotificationPostsWithIncreasingIds() {
        NotificationHandler handler = new NotificationHandler();
        int first = handler.showNotification(app, msg());
        int second = handler.showNotification(app, msg());
        assertEquals(10000, first);
        // Both calls use one handler. The ids start at 10000 and go up by one per notification,
        // and both notifications stay posted.
        assertEquals(10001, second);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void pushUtilRulesAndProxyMessageForwarding() throws Exception {
        Bundle meta = new Bundle();
        meta.putInt("num", 42);
        // Meta-data is set on the app's package info through the shadow. The int 42 is expected
        // back as the string "42", and an unknown key gives null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("42", com.alipay.pushsdk.util.PushUtil.getMetaData(app, "num"));
        assertNull(com.alipay.pushsdk.util.PushUtil.getMetaData(app, "absent"));

        PushProxyFactory.proxy = new com.alipay.pushsdk.v2.IExternalPushProxy() {
            public void init(RegisterInfo info) {
            }

            public void init() {
            }

            public com.alipay.pushsdk.data.c_2 processMessage(Intent intent) {
                return null;
            }

            public PushOsType getType() {
                return PushOsType.HUAWEI;
            }
        };
        MPPushMsg hw = MPPushMsg.create("{\"url\":\"abc\",\"params\":\"{\\\"hw_url\\\":1,\\\"hw_index\\\":1}\"}", "h", true);
        // With url "abc" and hw_index 1, the expected result is "abc" with '#' inserted at index
        // 1: "a" + "#" + "bc" = "a#bc".
        assertEquals("a#bc", com.alipay.pushsdk.util.PushUtil.buildHuaweiUrl(app, hw));
        PushProxyFactory.proxy = null;

        com.alipay.pushsdk.data.c_2 payload = new com.alipay.pushsdk.data.c_2();
        payload.a = "{}";
        payload.b = "k1";
        // With the flag true, the forwarded intent must be marked push_tag_clicked and carry no
        // push_report_arrived extra at all.
        com.alipay.pushsdk.v2.UtilForProxy.notifyProxyMessage(app, payload, true);
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".push.action.MESSAGE_RECEIVED", sent.getAction());
        assertTrue(sent.getBooleanExtra("push_tag_clicked", false));
        assertFalse(sent.hasExtra("push_report_arrived"));
    }

    @Test
    public void pushMsgAndRegisterInfoSurviveParcel() {
        MPPushMsg original = msg();
        Parcel p = Parcel.obtain();
        // Writing and reading through one Parcel, after rewinding with setDataPosition(0), checks
        // that writeToParcel and the CREATOR agree field by field.
        p.writeParcelable(original, 0);
        p.setDataPosition(0);
        MPPushMsg copy = p.readParcelable(MPPushMsg.class.getClassLoader());
        assertEquals(original.toString(), copy.toString());
        // After the round trip, the extensions JSON must still parse into revoke 1 and msg_key
        // "k7".
        assertEquals(1, copy.getExtensionsObj().revoke);
        assertEquals("k7", copy.getExtensionsObj().msgKey);

        RegisterInfo info = new RegisterInfo();
        info.setXiaomi_appId("xa");
        info.setOppo_app_secret("os");
        info.setOppoOversea(true);
        info.setRegisterMap(new HashMap<>());
        Parcel q = Parcel.obtain();
        q.writeParcelable(info, 0);
        q.setDataPosition(0);
        RegisterInfo back = q.readParcelable(RegisterInfo.class.getClassLoader());
        assertEquals("xa", back.getXiaomi_appId());
        assertEquals("os", back.getOppo_app_secret());
        assertTrue(back.isOppoOversea());
        // isNeedCreateOppoChannel was never set, so it must come back as its default, false.
        assertFalse(back.isNeedCreateOppoChannel());
    }

    @Test
    public void channelRegSendsRequestThroughRpcFacade() {
        DeviceChannelRegReqPbPB[] sent = new DeviceChannelRegReqPbPB[1];
        ResultPbPB result = new ResultPbPB();
        // The lambda stands in for DeviceChannelRegFacade in the default RPC factory's facade map.
        // It records the request it gets and returns a known result object.
        RPC.getDefaultRpcFactory(app).facades.put(DeviceChannelRegFacade.class, (DeviceChannelRegFacade) req -> {
            sent[0] = req;
            return result;
        });
        // register must return the facade's result unchanged and pass the token and manufacturer
        // type through as given.
        assertSame(result, ChannelReg.register(app, "manu-token", 4));
        assertEquals(Integer.valueOf(4), sent[0].manuType);
        assertEquals("manu-token", sent[0].manuToken);
        assertEquals(android.os.Build.VERSION.RELEASE, sent[0].osVersion);
        // osVersion and utdid are filled in by register itself, from the OS release and the
        // DeviceInfo singleton.
        assertEquals(com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDid(), sent[0].utdid);
    }
}
