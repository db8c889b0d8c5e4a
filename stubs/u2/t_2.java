// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package u2;

public class t_2 {
    /** beginTransaction. */
    public void b() {
        throw new UnsupportedOperationException();
    }

    /** setTransactionSuccessful. */
    public void o() {
        throw new UnsupportedOperationException();
    }

    /** endTransaction. */
    public void l() {
        throw new UnsupportedOperationException();
    }
}
