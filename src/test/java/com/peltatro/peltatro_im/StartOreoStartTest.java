package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alipay.yunpushcore.rpc.RPC;

import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.BindServer;
import com.alipay.pushsdk.v2.UtilForProxy;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import push.connection.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartOreoStartTest {
    /** Settles the main looper until the condition holds (5 s at most): the service's intents run on its own thread. */
    private static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            StartHost.settle();
        }
        return condition.getAsBoolean();
    }

    /** The SDK binds PeltatroPushMsgService and hands it the message over the transaction; its handler runs it. */
    @Test
    public void aPushedMessageReachesTheAppServiceOverTheBinding() throws Exception {
        StartHost host = StartPushTest.boundHost();
        try (PushServer server = new PushServer()) {
            System.setProperty("push.server", server.address());
            host.call("peltatro_push_mpaas", "init", null);
            assertEquals("login", server.received.poll(5, TimeUnit.SECONDS));
            assertTrue(server.push(StartPushTest.MSG, "m1"));
            assertEquals("ack m1", server.received.poll(5, TimeUnit.SECONDS));
            assertTrue(await(() -> host.toDart.contains("peltatro_push_mpaas onArrived")));
        } finally {
            System.clearProperty("push.server");
        }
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
            assertTrue(await(() -> ShadowLog.getLogsForTag("QlPush").stream()
                    .anyMatch(l -> l.msg.equals("event=channel-token-report received=true success=false"))));
        } finally {
            RPC.getDefaultRpcFactory(StartHost.app()).facades.put(DeviceChannelRegFacade.class, new BindServer());
        }
    }
}
