// Stand-in for a class of the Flutter engine / plugins (renamed here TextInputDelegate).
package textinput;

public class TextInputDelegate {
    public Object target;

    public TextInputDelegate(int kind, android.view.View view) {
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
