// Stand-in for a CameraX shutdown resolver (merged kind).
package shutdown;

public class ShutdownTask {
    public final int kind;
    public final Object target;

    public ShutdownTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
