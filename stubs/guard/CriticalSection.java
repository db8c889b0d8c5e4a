// Stand-in for DataTransport SynchronizationGuard.CriticalSection (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package guard;

public interface CriticalSection {
    Object execute();
}
