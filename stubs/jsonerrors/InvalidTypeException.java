// Stand-in for a class of AndroidX (renamed here InvalidTypeException).
package jsonerrors;

public class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
