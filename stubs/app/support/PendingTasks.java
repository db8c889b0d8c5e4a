// Stand-in for a Firebase pending-task registry (obfuscated name).
package app.support;

public class PendingTasks {
    public final Object pending = new java.util.concurrent.ConcurrentHashMap();
}
