// Stand-in for a class of AndroidX (obfuscated name).
package androidx.lifecycle;

public class C_2 {
    /** removeObserver. */
    public void i(E_2 observer) {
    }
}
