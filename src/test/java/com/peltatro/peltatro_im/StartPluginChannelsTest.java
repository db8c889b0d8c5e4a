/*
 * Calls plugin channels as Dart would through StartHost, then checks effects beyond the reply.
 * These are: secure-storage values surviving a second StartHost while stored unreadable, the
 * chooser a share call starts, gal's access check, the sqlite3 channel's answer set against a
 * local library load, and queued video events delivered once Dart listens.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The plugins the generated registrant attaches, as Dart calls them on their own channels. */
@RunWith(StartHost.Runner.class)
public class StartPluginChannelsTest {
    /**
     * Base name of the video event channel; a player's channel appends a dot and its id, here .1.
     */
    static final String VIDEO_EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";

    @Test
    public void secureStorageKeepsValuesEncryptedAcrossARestart() throws Exception {
        String channel = "plugins.it_nomads.com/flutter_secure_storage";
        Map<String, Object> plain = new HashMap<>(Map.of("key", "token", "value", "s3cret", "options", Map.of()));
        Map<String, Object> encrypted = new HashMap<>(plain);
        // Same key and value, but with options that select the encrypted shared-preferences file
        // named Encrypted, so the two writes go to different files.
        encrypted.put("options", Map.of("encryptedSharedPreferences", "true", "sharedPreferencesName", "Encrypted"));
        StartHost host = new StartHost();
        assertEquals("success:null", host.call(channel, "write", plain).toString());
        assertEquals("success:null", host.call(channel, "write", encrypted).toString());
        // The system makes a new activity and engine, and with them a new plugin.
        StartHost restarted = new StartHost();
        assertEquals("success:s3cret", restarted.call(channel, "read", plain).toString());
        assertEquals("success:s3cret", restarted.call(channel, "read", encrypted).toString());
        for (String file : new String[] {"FlutterSecureStorage", "Encrypted"}) {
            // Reads the raw stored text from each preferences file under the plugin's prefixed
            // key; the s3cret default makes a missing entry fail the check below as well.
            String stored = StartHost.app().getSharedPreferences(file, 0).getString(app.securestorage.SecureStorage.PREFIX + "_token", "s3cret");
            // Fails, printing the stored text, if it equals either unencrypted literal, with
            // surrounding whitespace trimmed for the second.
            assertFalse(stored, stored.equals("s3cret") || stored.trim().equals("czNjcmV0"));
        }
        java.security.KeyStore keys = java.security.KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        // Key-store entries must exist for the androidx security master key and for the
        // package-named plugin key.
        assertTrue(keys.containsAlias("_androidx_security_master_key_"));
        assertTrue(keys.containsAlias("com.peltatro.peltatro_im.FlutterSecureStoragePluginKey"));
    }

    @Test
    public void shareStartsTheChooser() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        args.put("text", "See you at 6");
        args.put("subject", "Plans");
        // The reply is the unavailable result string, yet the chooser is still started, so the
        // test checks the started activity.
        assertEquals("success:dev.fluttercommunity.plus/share/unavailable",
                host.call("dev.fluttercommunity.plus/share", "share", args).toString());
        Intent chooser = shadowOf(StartHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, whose text and subject extras must
        // match the arguments.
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
    public void sqlite3AnswersAsTheLibraryLoadsHere() {
        // The expected reply depends on whether the sqlite3 native library loads in this JVM:
        // success:null if it does, otherwise error: followed by the UnsatisfiedLinkError text.
        String reply = new StartHost().call("sqlite3_flutter_libs", "doesNothing", null).toString();
        String expected = "success:null";
        try {
            System.loadLibrary("sqlite3");
        } catch (UnsatisfiedLinkError e) {
            expected = "error:" + e;
        }
        assertEquals(expected, reply);
    }

    @Test
    public void videoEventsReachDartAsMapsAndErrorsAsErrors() {
        StartHost host = new StartHost();
        List<Object> sent = new ArrayList<>();
        // Swaps the dartSide hook to keep each call's arguments, so the events sent toward Dart
        // can be compared in order.
        host.activity.b.engine.c.f.dartSide = (channel, call, reply) -> sent.add(call.arguments);
        // The player opens its own event channel and queues its events until Dart listens.
        plugin.videoplayer.CallbackAdapter events = plugin.videoplayer.CallbackAdapter.openVideoEventChannel(host.activity.b.engine.c.f, "1");
        // The queue sits in the payload of the adapter's target; events added before listen wait
        // there.
        List queue = (List) ((app.codec.EnvelopeDraft) events.target).payload;
        app.video.VideoEvent initialized = new app.video.VideoEvent();
        initialized.put("event", "initialized");
        initialized.put("duration", 1000L);
        app.video.VideoErrorEvent failure = new app.video.VideoErrorEvent();
        failure.message = "decoder failed";
        queue.add(initialized);
        queue.add(failure);
        // Listening on the .1 channel flushes the queue: the initialized event arrives as its map,
        // the error as a list of code, message and null details, and the queue ends empty.
        assertEquals("success:null", host.call(VIDEO_EVENTS + ".1", "listen", null).toString());
        assertEquals(List.of(Map.of("event", "initialized", "duration", 1000L), Arrays.asList("VideoError", "decoder failed", null)), sent);
        assertTrue(queue.isEmpty());
    }
}
