/*
 * Robolectric test of BroadcastDispatcher and ServiceHandler. A pending ChannelHandlerHolder pairs
 * an intent with receiver entries. When the handler processes message 1 on the main looper, it
 * delivers the intent only to entries not marked removed and empties the pending list.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.broadcast.BroadcastDispatcher;
import app.broadcast.ReceiverEntry;
import app.common.ChannelHandlerHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppAServiceHandlerTest {
    @Test
    public void localBroadcastsReachOnlyLiveReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        BroadcastDispatcher dispatcher = new BroadcastDispatcher(context);
        final List<String> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction());
            }
        };
        ReceiverEntry live = new ReceiverEntry(receiver);
        // Both entries wrap the same receiver. A count of one therefore proves the removed entry
        // was skipped rather than delivered twice.
        ReceiverEntry removed = new ReceiverEntry(receiver);
        removed.removed = true;
        // A raw list is used so the holder constructor accepts it.
        ArrayList entries = new ArrayList();
        entries.add(live);
        entries.add(removed);
        dispatcher.pending.add(new ChannelHandlerHolder(new Intent("b.EVENT"), entries));
        ServiceHandler handler = new ServiceHandler(dispatcher, Looper.getMainLooper(), 1);
        handler.sendEmptyMessage(1);
        // Runs the queued message, so delivery has finished before the assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertTrue(dispatcher.pending.isEmpty());
    }
}
