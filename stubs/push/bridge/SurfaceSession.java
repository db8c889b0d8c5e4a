// Stand-in for CameraX's surface session with its completer.
package push.bridge;

public class SurfaceSession {
    public final Completer completer = new Completer();
    public boolean closed;

    public void close() {
        closed = true;
    }

    public static class Completer {
        public boolean set(Object value) {
            return true;
        }
    }
}
