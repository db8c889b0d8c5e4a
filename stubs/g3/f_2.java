// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package g3;

public class f_2 {
    /** cancel work by id. */
    public static void a(Y2.v_2 workManager, String workSpecId) {
        throw new UnsupportedOperationException();
    }
}
