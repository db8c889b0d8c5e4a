// Stand-in for CameraX CameraX init config (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class CodecConfig {
    public java.util.concurrent.Executor executor;
}
