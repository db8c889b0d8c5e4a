// Stand-in for a class of Media3/ExoPlayer (renamed here Codec1).
package app.codecs;

public class Codec1 implements app.extractors.Extractor {

}
