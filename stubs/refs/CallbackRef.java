// Stand-in for a kotlin suspend-lambda type (descriptive name).
package refs;

public interface CallbackRef {
}
