// Stand-in for the mPaaS push reconnect back-off state.
package connection;

public final class ReconnectPolicy {
    public static volatile long nextRetryDelay = -1;

    public static void reset() {
        nextRetryDelay = -1;
    }
}
