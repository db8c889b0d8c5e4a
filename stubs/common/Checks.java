// Stand-in for Media3's ParserException.checkInput.
package common;

public final class Checks {
    public static void checkInput(String message, boolean expression) throws parsing.ParserException {
        if (!expression) {
            throw new parsing.ParserException();
        }
    }
}
