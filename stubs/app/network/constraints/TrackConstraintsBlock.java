// Stand-in for WorkManager's trackConstraints suspend block (descriptive name); its only caller is a WorkManager branch no job reaches.
package app.network.constraints;

public class TrackConstraintsBlock {
    public TrackConstraintsBlock(Object tracker, Object workSpec, Object listener, Object continuation) {
    }
}
