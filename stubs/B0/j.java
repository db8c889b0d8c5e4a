// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package B0;

public class j extends RuntimeException {
    public j() {
    }

    /** DependencyException(message); the int is the Kotlin default-argument mask. */
    public j(String message, int defaults) {
        super(message);
    }

}
