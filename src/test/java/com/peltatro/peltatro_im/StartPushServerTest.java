package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;

import alipay.yunpushcore.rpc.RPC;

import com.alipay.pushsdk.rpc.BIND;
import com.alipay.pushsdk.rpc.BindServer;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPushServerTest {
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
        RPC.getDefaultRpcFactory(StartHost.app()).facades.put(BIND.Facade.class, server);
        StartHost host = new StartHost();
        host.call("peltatro_push_mpaas", "grantPrivacyConsent", null);
        Robolectric.buildService(PeltatroPushMsgService.class).create().get().onTokenReceive("tok-1");
        StartHost.settle();
        assertEquals("success:{accepted=true, status=bound}", host.call("peltatro_push_mpaas", "bindUser", user("u_42", 1)).toString());
        assertEquals(Map.of("u_42", "tok-1"), server.bindings);
        assertEquals("success:{accepted=true, status=bound}", host.call("peltatro_push_mpaas", "bindUser", user("u_43", 2)).toString());
        assertEquals(Map.of("u_43", "tok-1"), server.bindings);
        assertEquals("success:{accepted=true, status=unbound}", host.call("peltatro_push_mpaas", "unbindUser", user("u_43", 2)).toString());
        assertEquals(Map.of(), server.bindings);
    }
}
