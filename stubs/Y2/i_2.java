// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class i_2 {
    /** schedule. */
    public static void b(Object configuration, u2.t_2 database, Object schedulers) {
        throw new UnsupportedOperationException();
    }
}
