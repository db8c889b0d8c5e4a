// Stand-in for CameraX relay (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package reactive;

public class Relay {
    public Object source;

    public void emit(Signal signal) {
    }
}
