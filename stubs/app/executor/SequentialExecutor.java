// Stand-in for a class of AndroidX CameraX (renamed here SequentialExecutor).
package app.executor;

public class SequentialExecutor {
    public final java.util.ArrayDeque queue = new java.util.ArrayDeque();
    public WorkerState workerState = WorkerState.IDLE;
    public long workerRunCount;
}
