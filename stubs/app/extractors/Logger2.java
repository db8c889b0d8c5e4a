// Stand-in for a class of Media3/ExoPlayer (renamed here Logger2).
package app.extractors;

public interface Logger2 {
    Extractor[] createInterceptors();
}
