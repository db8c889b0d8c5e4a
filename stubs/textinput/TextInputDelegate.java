// Stand-in for a class of the Flutter engine / plugins (renamed here TextInputDelegate): kind 3 the TextInputPlugin's text-input method handler (target the plugin), kind 23 the video-event stream handler.
package textinput;

import io.flutter.plugin.editing.j;
import io.flutter.plugin.editing.k_2;

import app.util.TaggedHolder;

public class TextInputDelegate implements channel.StreamHandler {
    public Object target;

    public TextInputDelegate(int kind, android.view.View view) {
        this.target = new k_2(view);
    }

    public TextInputDelegate(int kind, Object helper) {
        this.target = helper;
    }

    /** Kind 23: the video-event stream handler; its DnsPrefs helper keeps the sink. */
    @Override
    public void onListen(Object arguments, channel.HmacParams.EventSink events) {
        ((prefs.DnsPrefs) target).listen(events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((prefs.DnsPrefs) target).cancel();
    }

    public void setPlatformViewClient(int platformViewId, boolean usesVirtualDisplay) {
        ((k_2) target).e = new TaggedHolder(usesVirtualDisplay ? j.VIRTUAL_DISPLAY_PLATFORM_VIEW : j.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId, 13);
    }

    public void setEditingState(Object state) {
        ((k_2) target).editingState = state;
    }

    public void setClient(int clientId, systemchannels.InputConfiguration configuration) {
        k_2 plugin = (k_2) target;
        plugin.e = new TaggedHolder(j.FRAMEWORK_CLIENT, clientId, 13);
        plugin.f = configuration;
        plugin.e(configuration);
    }

    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
        // transform is column-major: the client's origin is at (transform[12], transform[13]).
        int left = (int) transform[12];
        int top = (int) transform[13];
        ((k_2) target).m = new android.graphics.Rect(left, top, left + (int) width, top + (int) height);
    }
}
