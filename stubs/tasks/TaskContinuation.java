// Stand-in for GMS Continuation (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
