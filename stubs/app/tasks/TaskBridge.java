// Stand-in for a class of Media3/ExoPlayer (renamed here TaskBridge).
package app.tasks;

public class TaskBridge {

}
