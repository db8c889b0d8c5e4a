// Stand-in for a class of Firebase (obfuscated name).
package E7;

public class m_2 {
    public static final P0.d_2 c = new P0.d_2("fire-count");

    /** formatted date of the given time. */
    public String b(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }
}
