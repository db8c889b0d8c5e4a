// Stand-in for a class of Media3/ExoPlayer (renamed here Settings).
package app.settings;

public class Settings {
    public static app.readers.ReaderFactory defaultFactory;
}
