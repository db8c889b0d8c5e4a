// Stand-in for DataTransport DefaultScheduler (descriptive name).
package delivery;

public class EventDelivery {
    public Object store;
    public Scheduler scheduler;

    /** DataTransport WorkScheduler. */
    public interface Scheduler {
        void schedule(events.TransportContext context, int attempt, boolean force);
    }
}
