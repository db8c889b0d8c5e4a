// Stand-in for CameraX GLUtils (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package gl;

public final class GlChecks {
    public static void checkInitialized(java.util.concurrent.atomic.AtomicBoolean initialized, boolean expected) {
    }

    public static void checkGlThread(Thread thread) {
    }
}
