// Stand-in for a class of Media3/ExoPlayer (renamed here ReaderFactory).
package app.readers;

public class ReaderFactory {

}
