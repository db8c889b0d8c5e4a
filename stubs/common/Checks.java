// Stand-in for Media3's Assertions.checkArgument.
package common;

public final class Checks {
    public static void checkInput(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
