// Stand-in for CameraX's CameraXExecutors (obfuscated name): d is the direct executor.
package N6;

public final class D6_2 {
    public static java.util.concurrent.Executor d() {
        return Runnable::run;
    }
}
