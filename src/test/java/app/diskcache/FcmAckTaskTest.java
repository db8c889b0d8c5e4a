/*
 * Checks that WorkerTask acknowledges a handled push through MessageDispatcher. A message with an
 * id yields one request carrying its ids, an intent without one yields none, and the latch is
 * counted down in both cases.
 */
package app.diskcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.messaging.MessageDispatcher;
import app.messaging.MessageRequest;
import app.messaging.PushIntentHolder;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FcmAckTaskTest {
    @Test
    public void handledMessageIsAcknowledgedWithItsIds() {
        Context ctx = RuntimeEnvironment.getApplication();
        MessageDispatcher dispatcher = MessageDispatcher.getInstance(ctx);
        // The dispatcher is a singleton whose sent list survives between tests, so counts are
        // taken relative to before.
        int before = dispatcher.sent.size();
        CountDownLatch latch = new CountDownLatch(1);
        new WorkerTask(ctx, new PushIntentHolder(new Intent().putExtra("message_id", "m-1").putExtra("google.product_id", 3)), latch).run();
        assertEquals(0, latch.getCount());
        MessageRequest request = dispatcher.sent.get(before);
        // The acknowledgement is sent as what 2, with message_id forwarded as google.message_id
        // together with the product id and the handled flag.
        assertEquals(2, request.what);
        assertEquals("m-1", request.data.getString("google.message_id"));
        assertEquals(3, request.data.getInt("google.product_id"));
        assertTrue(request.data.getBoolean("supports_message_handled"));

        CountDownLatch none = new CountDownLatch(1);
        new WorkerTask(ctx, new PushIntentHolder(new Intent()), none).run();
        assertEquals(0, none.getCount());
        // The empty intent still releases its latch but adds no request, so the total stays at
        // before + 1.
        assertEquals(before + 1, dispatcher.sent.size());
    }
}
