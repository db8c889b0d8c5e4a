// Stand-in for a class of AndroidX (renamed here PendingQueueProvider).
package factory;

public interface PendingQueueProvider {
    Object createEnumMap();
}
