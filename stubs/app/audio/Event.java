// Stand-in for a class of Media3/ExoPlayer (renamed here Event).
package app.audio;

public class Event {

}
