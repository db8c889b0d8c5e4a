// Stand-in for CameraX renderer config (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class RendererConfig {
}
