// Stand-in for a class of Media3/ExoPlayer (renamed here Format).
package app.audio;

public class Format {
    public int bufferSize;
}
