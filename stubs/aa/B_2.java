// Stand-in for a class of AndroidX CameraX (obfuscated name).
package aa;

public class B_2 {
    /** pigeon instance call with an identifier. */
    public void a(long identifier, Object instance) {
    }

    /** containsInstance. */
    public boolean d(Object instance) {
        throw new UnsupportedOperationException();
    }
}
