// Stand-in for a background task base (descriptive name task.BaseTask).
package task;

public abstract class BaseTask implements Runnable {
}
