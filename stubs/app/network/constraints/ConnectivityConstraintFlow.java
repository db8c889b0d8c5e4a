// Stand-in for WorkManager's network-constraint flow block (descriptive name); its only caller is a WorkManager branch no job reaches.
package app.network.constraints;

public class ConnectivityConstraintFlow {
    public final Object constraints;
    public final Object controller;

    public ConnectivityConstraintFlow(Object constraints, Object controller, Object continuation) {
        this.constraints = constraints;
        this.controller = controller;
    }
}
