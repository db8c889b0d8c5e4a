// Stand-in for a queue-factory interface (descriptive name app.media.queue.PendingQueueProvider).
package app.media.queue;

public interface PendingQueueProvider {
    Object newQueue();
}
