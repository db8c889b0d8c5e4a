/*
 * Exercises the engine's standard flutter/ system channels as Dart would call them. Each test
 * builds a fresh StartHost and reads the effect back from Android objects: the activity window's
 * system UI flags and colours, the pointer icon of a view the engine holds, string resources,
 * restoration bytes and a rectangle the text input plugin keeps. Replies are compared as
 * kind:value strings, and enum names the channels do not know answer error:error.
 */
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

/** The engine's system channels, as Dart calls them once the activity's engine is built. */
@RunWith(StartHost.Runner.class)
public class StartEngineChannelsTest {
    @Test
    public void platformSystemOverlays() {
        StartHost host = new StartHost();
        // Enabling only the top overlay keeps the status bar and hides the navigation bar, so of
        // the two flags masked below only HIDE_NAVIGATION is set.
        assertEquals("success:null", host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                Collections.singletonList("SystemUiOverlay.top")).toString());
        int flags = host.activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        // SystemUiOverlay.left is not an overlay the channel accepts, so the call fails with code
        // error.
        assertEquals("error:error", host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                Collections.singletonList("SystemUiOverlay.left")).toString());
    }

    @Test
    public void platformOverlayStyleGoesToTheWindow() {
        StartHost host = new StartHost();
        Map<String, Object> style = new HashMap<>();
        // Colours are ARGB ints, and the window must report them unchanged after the call.
        style.put("statusBarColor", 0xFF112233);
        style.put("statusBarIconBrightness", "Brightness.dark");
        style.put("systemNavigationBarDividerColor", 0xFF445566);
        style.put("systemNavigationBarContrastEnforced", false);
        assertEquals("success:null", host.call("flutter/platform", "SystemChrome.setSystemUIOverlayStyle", style).toString());
        android.view.Window window = host.activity.getWindow();
        assertEquals(0xFF112233, window.getStatusBarColor());
        // Dark status-bar icons map to APPEARANCE_LIGHT_STATUS_BARS, the appearance that draws
        // dark icons on a light bar, while the navigation-bar light bit stays clear.
        assertEquals(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, window.getInsetsController().getSystemBarsAppearance()
                & (android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS));
        assertEquals(0xFF445566, window.getNavigationBarDividerColor());
        // Passing false for systemNavigationBarContrastEnforced turns the window's contrast
        // enforcement off.
        assertEquals(false, window.isNavigationBarContrastEnforced());
    }

    @Test
    public void mouseCursorSetsTheViewsPointerIcon() {
        StartHost host = new StartHost();
        // The click kind makes the channel set a system pointer icon on the view held as the
        // scribe channel's target; it is compared with the system icon of the given type number.
        assertEquals("success:true", host.call("flutter/mousecursor", "activateSystemCursor", Collections.singletonMap("kind", "click")).toString());
        assertEquals(android.view.PointerIcon.getSystemIcon(host.activity, 1002), ((View) host.activity.b.engine.scribeChannel.target).getPointerIcon());
    }

    @Test
    public void scribeAsksTheInputMethodManager() {
        StartHost host = new StartHost();
        // The test expects Scribe to be reported unavailable here, so the reply is false.
        assertEquals("success:false", host.call("flutter/scribe", "Scribe.isFeatureAvailable", null).toString());
    }

    @Test
    public void localizationReadsStringResources() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        // The key is a resource name with underscores, while the value is the string
        // androidx.startup; asking for the de-DE locale still returns it.
        args.put("key", "androidx_startup");
        args.put("locale", "de-DE");
        assertEquals("success:androidx.startup", host.call("flutter/localization", "Localization.getStringResource", args).toString());
        // A key with no matching string, sent without a locale, replies success with null rather
        // than an error.
        assertEquals("success:null", host.call("flutter/localization", "Localization.getStringResource",
                Collections.singletonMap("key", "missing")).toString());
    }

    @Test
    public void restorationKeepsTheFrameworksData() {
        StartHost host = new StartHost();
        // put stores the raw bytes, and get answers with a map whose data entry holds the same
        // bytes.
        assertEquals("success:null", host.call("flutter/restoration", "put", new byte[] {1, 2}).toString());
        StartHost.Reply reply = host.call("flutter/restoration", "get", null);
        assertArrayEquals(new byte[] {1, 2}, (byte[]) ((Map<?, ?>) reply.value).get("data"));
    }

    @Test
    public void textInputTakesTheClientAndShowsTheKeyboard() {
        StartHost host = new StartHost();
        // setClient takes a list of the client id and its configuration map, with the input type
        // given by name.
        Map<String, Object> config = Collections.singletonMap("inputType", Collections.singletonMap("name", "TextInputType.emailAddress"));
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.setClient", Arrays.asList(1, config)).toString());
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.show", null).toString());
        Map<String, Object> bad = Collections.singletonMap("inputType", Collections.singletonMap("name", "TextInputType.hologram"));
        // An unknown TextInputType name fails setClient with code error.
        assertEquals("error:error", host.call("flutter/textinput", "TextInput.setClient", Arrays.asList(1, bad)).toString());
    }

    @Test
    public void textInputAutofillWithoutAnAutofillConfigurationDoesNothing() {
        StartHost host = new StartHost();
        Map<String, Object> config = new HashMap<>();
        config.put("inputType", Collections.singletonMap("name", "TextInputType.text"));
        // A null autofill entry leaves the client with no autofill data, so requestAutofill still
        // succeeds.
        config.put("autofill", null);
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.setClient", Arrays.asList(1, config)).toString());
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.requestAutofill", null).toString());
    }

    @Test
    public void textInputMapsTheEditableThroughItsTransform() {
        StartHost host = new StartHost();
        Map<String, Object> args = new HashMap<>();
        args.put("width", 200);
        args.put("height", 40);
        // A column-major 4x4 matrix that scales x and y by 2 and translates by (10, 20). The 200
        // by 40 box therefore maps to left 10, top 20, right 10+2*200=410 and bottom 20+2*40=100.
        args.put("transform", Arrays.asList(2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1));
        assertEquals("success:null", host.call("flutter/textinput", "TextInput.setEditableSizeAndTransform", args).toString());
        Object plugin = ((textinput.TextInputDelegate) host.activity.b.engine.textInputChannel.handler).target;
        assertEquals(new android.graphics.Rect(10, 20, 410, 100), ((io.flutter.plugin.editing.k_2) plugin).m);
    }
}
