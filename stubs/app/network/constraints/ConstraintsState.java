// Stand-in for WorkManager's ConstraintsState (descriptive name).
package app.network.constraints;

public class ConstraintsState {
    public final int reason;

    public ConstraintsState(int reason) {
        this.reason = reason;
    }
}
