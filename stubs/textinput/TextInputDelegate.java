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

    /** The plugin's editable would take the state; none is kept here, as nothing reads it. */
    public void setEditingState(Object state) {
    }

    public void setClient(int clientId, systemchannels.InputConfiguration configuration) {
        k_2 plugin = (k_2) target;
        plugin.e = new TaggedHolder(j.FRAMEWORK_CLIENT, clientId, 13);
        plugin.f = configuration;
        plugin.e(configuration);
    }

    /** The client rect: the corners mapped through the column-major 4x4 transform, their bounds scaled by the display density. */
    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            double x = (corner & 1) * width;
            double y = (corner >> 1) * height;
            double w = transform[3] * x + transform[7] * y + transform[15];
            double tx = (transform[0] * x + transform[4] * y + transform[12]) / w;
            double ty = (transform[1] * x + transform[5] * y + transform[13]) / w;
            minX = Math.min(minX, tx);
            maxX = Math.max(maxX, tx);
            minY = Math.min(minY, ty);
            maxY = Math.max(maxY, ty);
        }
        k_2 plugin = (k_2) target;
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        plugin.m = new android.graphics.Rect((int) (minX * density), (int) (minY * density), (int) Math.ceil(maxX * density), (int) Math.ceil(maxY * density));
    }
}
