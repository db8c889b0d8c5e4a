// Stand-in for CameraX effect processor (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package effects;

public class EffectProcessor {
    public void executeSafely(Runnable task, Runnable fallback) {
    }
}
