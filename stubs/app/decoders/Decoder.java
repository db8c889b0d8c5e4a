// Stand-in for a class of Media3/ExoPlayer (renamed here Decoder).
package app.decoders;

public class Decoder implements app.extractors.Extractor {

}
