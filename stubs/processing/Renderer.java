// Stand-in for CameraX OpenGlRenderer (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package processing;

public class Renderer {
    public Object initialized;
    public Object glThread;
    public Object inputFormat;
    public Object program;

    public void rebuild(Object program) {
    }
}
