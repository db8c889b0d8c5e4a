/*
 * Tests two uses of CallbackAdapter. In the first, a parsed PushMessage sent through a
 * NotificationHandler puts an ack packet on the connection's writer queue that carries only the
 * message key. In the second, calls on the flutter/mousecursor channel get no answer until a
 * target adapter wrapping a PointerView is attached. After that, they set system pointer icons on
 * that view.
 */
package plugin.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.PointerIcon;

import app.bindservice.ConnectionManager;
import app.packet.Message2;
import app.push.handler.AppAPacketHandlerTest;
import app.push.handler.NotificationHandler;
import app.push3.PushMessage;

import com.alipay.pushsdk.push.NotificationService;

import cursor.RegexMatch;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pointer.PointerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibCallbackAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what a channel answers. */
    static final class Reply implements V9.r_2 {
        /**
         * Each reply outcome is appended in order, and errors are stored as error: plus their
         * code.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void success(Object result) {
            got.add(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            got.add("error:" + code);
        }

        @Override
        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    @Test
    public void pushAckCarriesTheMessageKey() throws Exception {
        ConnectionManager manager = new ConnectionManager(Robolectric.buildService(NotificationService.class).create().get());
        // Swaps in a prewired connection from AppAPacketHandlerTest, so the written packets can be
        // read from its writer queue.
        manager.connection = AppAPacketHandlerTest.wired();
        // bData is itself a JSON string, and the key k is what the ack must echo.
        new CallbackAdapter(new NotificationHandler(manager)).send(PushMessage.parse("{\"k\":\"key-9\",\"bData\":\"{\\\"title\\\":\\\"t\\\",\\\"action\\\":\\\"0\\\"}\"}"));
        Message2 ack = (Message2) manager.connection.writer.queue.poll();
        assertEquals(4, ack.type);
        assertEquals(1, ack.version);
        // The ack body keeps the key alone, without bData.
        assertEquals("{\"k\":\"key-9\"}", ack.body);
    }

    @Test
    public void mouseCursorChannelSetsSystemPointerIcons() {
        V9.g_2 messenger = new V9.g_2();
        CallbackAdapter channel = new CallbackAdapter(messenger, 0);
        Reply unbound = new Reply();
        messenger.call("flutter/mousecursor", new MethodCall("activateSystemCursor", Collections.singletonMap("kind", "click")), unbound);
        // With no target attached, the call is not answered at all.
        assertTrue(unbound.got.isEmpty());

        PointerView view = new PointerView(app);
        // Attaching a target adapter that wraps the view makes later calls change the view's
        // pointer icon.
        channel.target = new CallbackAdapter(new RegexMatch(view));
        Reply reply = new Reply();
        messenger.call("flutter/mousecursor", new MethodCall("activateSystemCursor", Collections.singletonMap("kind", "resizeDownLeft")), reply);
        // A handled activateSystemCursor call answers true.
        assertEquals(Collections.singletonList(true), reply.got);
        // Each kind maps to a fixed system icon type: resizeDownLeft to 1016 here and resizeUpLeft
        // to 1017 below.
        assertEquals(PointerIcon.getSystemIcon(app, 1016), view.getPointerIcon());
        messenger.call("flutter/mousecursor", new MethodCall("activateSystemCursor", Collections.singletonMap("kind", "resizeUpLeft")), reply);
        assertEquals(PointerIcon.getSystemIcon(app, 1017), view.getPointerIcon());
        messenger.call("flutter/mousecursor", new MethodCall("activateSystemCursor", Collections.singletonMap("kind", "unknownKind")), reply);
        // An unknown kind falls back to type 1000 instead of keeping the previous icon.
        assertEquals(PointerIcon.getSystemIcon(app, 1000), view.getPointerIcon());
    }
}
