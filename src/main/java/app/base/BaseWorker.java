package app.base;

import task.BaseTask;

/**
 * Defines the base type for the workers.
 */
public abstract class BaseWorker
        extends BaseTask {
}
