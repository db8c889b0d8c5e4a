// Stand-in for a class of Media3/ExoPlayer (renamed here Codec5).
package app.codecs;

public class Codec5 implements app.extractors.Extractor {
    public Codec5(int mode, int flags, app.readers.ReaderFactory factory, app.media.Timer timer, app.policy.Policy policy) {
    }
}
