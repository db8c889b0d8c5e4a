package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugins the generated registrant attaches, as Dart calls them on their own channels. */
@RunWith(RobolectricTestRunner.class)
public class StartPluginChannelsTest {
    static final String VIDEO_EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";

    @Test
    public void secureStorageWritesAndReads() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        args.put("key", "token");
        args.put("value", "s3cret");
        args.put("options", new HashMap<>());
        assertEquals("success:null", host.call("plugins.it_nomads.com/flutter_secure_storage", "write", args).toString());
        assertEquals("success:s3cret", host.call("plugins.it_nomads.com/flutter_secure_storage", "read", args).toString());
    }

    @Test
    public void shareStartsTheChooser() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        args.put("text", "See you at 6");
        args.put("subject", "Plans");
        assertEquals("success:dev.fluttercommunity.plus/share/unavailable",
                host.call("dev.fluttercommunity.plus/share", "share", args).toString());
        Intent chooser = shadowOf(StartHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("See you at 6", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Plans", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void galHasAccess() {
        StartHost host = new StartHost();
        assertEquals("success:true", host.call("gal", "hasAccess", java.util.Collections.singletonMap("toAlbum", true)).toString());
    }

    @Test
    public void sqlite3LoadsTheLibraryOrReportsTheLinkError() {
        String reply = new StartHost().call("sqlite3_flutter_libs", "doesNothing", null).toString();
        assertTrue(reply, reply.equals("success:null") || reply.startsWith("error:java.lang.UnsatisfiedLinkError"));
    }

    @Test
    public void videoEventsFlushAnErrorEventAsAnError() {
        StartHost host = new StartHost();
        app.video.VideoErrorEvent failure = new app.video.VideoErrorEvent();
        failure.message = "decoder failed";
        ((java.util.List) ((app.codec.EnvelopeDraft) N6.H6_2.videoEvents.target).payload).add(failure);
        assertEquals("success:null", host.call(VIDEO_EVENTS, "listen", null).toString());
        assertEquals(java.util.Collections.singletonList(VIDEO_EVENTS + " error"), host.toDart);
        assertEquals("success:null", host.call(VIDEO_EVENTS, "cancel", null).toString());
        assertEquals(null, ((app.codec.EnvelopeDraft) N6.H6_2.videoEvents.target).target);
    }
}
