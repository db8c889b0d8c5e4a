// Stand-in for a class of Media3/ExoPlayer (renamed here Codec3).
package app.codecs;

public class Codec3 implements app.extractors.Extractor {
    public Codec3(int flags) {
    }
}
