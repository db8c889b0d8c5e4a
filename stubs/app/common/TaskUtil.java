// Stand-in for GMS Tasks.forResult (descriptive name app.common.TaskUtil).
package app.common;

import app.concurrent.PendingTask;

public final class TaskUtil {
    private TaskUtil() {}

    public static PendingTask forValue(Object value) {
        PendingTask task = new PendingTask();
        task.complete(value);
        return task;
    }
}
