// Stand-in for a class of Media3/ExoPlayer (renamed here Wrapper).
package app.wrappers;

public class Wrapper {
    public Object value;
}
