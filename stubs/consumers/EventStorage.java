// Stand-in for DataTransport SynchronizationGuard.CriticalSection (descriptive name).
package consumers;

public interface EventStorage {
    Object storeEvent();
}
