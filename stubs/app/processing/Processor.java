// Stand-in for a class of Media3/ExoPlayer (renamed here Processor).
package app.processing;

public interface Processor {
    Object apply(Object value);
}
