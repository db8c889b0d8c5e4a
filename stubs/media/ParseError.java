// Stand-in for Media3 ParserException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class ParseError extends java.io.IOException {
}
