// Stand-in for a class of AndroidX CameraX (renamed here WorkerState).
package app.executor;

public enum WorkerState {
    IDLE, QUEUING, QUEUED, RUNNING;
}
