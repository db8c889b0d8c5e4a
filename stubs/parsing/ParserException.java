// Stand-in for Media3's ParserException.
package parsing;

public class ParserException extends java.io.IOException {
}
