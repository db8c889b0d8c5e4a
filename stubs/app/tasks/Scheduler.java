// Stand-in for a class of Media3/ExoPlayer (renamed here Scheduler).
package app.tasks;

public class Scheduler {
    public static Scheduler DIRECT;
}
