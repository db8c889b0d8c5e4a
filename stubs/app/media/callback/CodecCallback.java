// Stand-in for a Media3 codec callback (descriptive name app.media.callback.CodecCallback).
package app.media.callback;

public interface CodecCallback {
}
