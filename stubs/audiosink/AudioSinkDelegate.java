// Stand-in for Media3's AudioRendererEventListener.EventDispatcher.
package audiosink;

public class AudioSinkDelegate {
    public android.os.Handler handler;
}
