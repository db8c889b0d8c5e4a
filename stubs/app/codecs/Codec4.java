// Stand-in for a class of Media3/ExoPlayer (renamed here Codec4).
package app.codecs;

public class Codec4 implements app.extractors.Extractor {

}
