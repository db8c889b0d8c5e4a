// Stand-in for Media3's Loader.UnexpectedLoaderException-like cancel error.
package loader;

public class CancelException extends java.io.IOException {
}
