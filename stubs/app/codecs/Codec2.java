// Stand-in for a class of Media3/ExoPlayer (renamed here Codec2).
package app.codecs;

public class Codec2 implements app.extractors.Extractor {

}
