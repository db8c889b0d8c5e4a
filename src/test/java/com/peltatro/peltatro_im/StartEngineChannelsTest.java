package com.peltatro.peltatro_im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's system channels, as Dart calls them once the activity's engine is built. */
@RunWith(RobolectricTestRunner.class)
public class StartEngineChannelsTest {
    @Test
    public void platformClipboardAndSystemOverlays() {
        StartHost host = new StartHost();
        assertEquals("success:null", host.call("flutter/platform", "Clipboard.setData", Collections.singletonMap("text", "hello")).toString());
        assertEquals("success:{text=hello}", host.call("flutter/platform", "Clipboard.getData", "text/plain").toString());
        assertEquals("success:null", host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                Collections.singletonList("SystemUiOverlay.top")).toString());
        int flags = host.activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        assertEquals("error:error", host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                Collections.singletonList("SystemUiOverlay.left")).toString());
    }

    @Test
    public void mouseCursorSetsTheViewsPointerIcon() {
        StartHost host = new StartHost();
        assertEquals("success:true", host.call("flutter/mousecursor", "activateSystemCursor", Collections.singletonMap("kind", "click")).toString());
        assertEquals(android.view.PointerIcon.getSystemIcon(host.activity, 1002), host.activity.b.view.getPointerIcon());
    }

    @Test
    public void scribeAsksTheInputMethodManager() {
        StartHost host = new StartHost();
        assertEquals("success:false", host.call("flutter/scribe", "Scribe.isFeatureAvailable", null).toString());
    }

    @Test
    public void localizationReadsStringResources() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        args.put("key", "androidx_startup");
        args.put("locale", "de-DE");
        assertEquals("success:androidx.startup", host.call("flutter/localization", "Localization.getStringResource", args).toString());
        assertEquals("success:null", host.call("flutter/localization", "Localization.getStringResource",
                Collections.singletonMap("key", "missing")).toString());
    }

    @Test
    public void restorationKeepsTheFrameworksData() {
        StartHost host = new StartHost();
        assertEquals("success:null", host.call("flutter/restoration", "put", new byte[] {1, 2}).toString());
        StartHost.Reply reply = host.call("flutter/restoration", "get", null);
        assertArrayEquals(new byte[] {1, 2}, (byte[]) ((Map<?, ?>) reply.value).get("data"));
    }

    @Test
    public void textInputTakesTheClientAndShowsTheKeyboard() {
        StartHost host = new StartHost();
        Map<String, Object> config = Collections.singletonMap("inputType", Collections.singletonMap("name", "TextInputType.emailAddress"));
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.setClient", Arrays.asList(1, config)).toString());
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.show", null).toString());
        Map<String, Object> bad = Collections.singletonMap("inputType", Collections.singletonMap("name", "TextInputType.hologram"));
        assertEquals("error:error", host.call("flutter/textinput", "TextInput.setClient", Arrays.asList(1, bad)).toString());
    }
}
