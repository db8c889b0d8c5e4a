// Stand-in for a class of Media3/ExoPlayer (renamed here Policy).
package app.policy;

public class Policy {
    public Policy(int flags, app.tasks.Scheduler scheduler) {
    }
}
