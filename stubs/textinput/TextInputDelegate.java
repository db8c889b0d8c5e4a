// Stand-in for a class of the Flutter engine / plugins (renamed here TextInputDelegate).
package textinput;

public class TextInputDelegate implements channel.StreamHandler {
    public Object target;

    public TextInputDelegate(int kind, android.view.View view) {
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
        throw new UnsupportedOperationException();
    }

    public void setEditingState(Object state) {
        throw new UnsupportedOperationException();
    }

    public void setClient(int clientId, systemchannels.InputConfiguration configuration) {
        throw new UnsupportedOperationException();
    }

    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
        throw new UnsupportedOperationException();
    }
}
