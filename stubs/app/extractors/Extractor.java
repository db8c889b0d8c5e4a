// Stand-in for a class of Media3/ExoPlayer (renamed here Extractor).
package app.extractors;

public interface Extractor {

}
