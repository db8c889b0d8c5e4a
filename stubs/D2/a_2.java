// Stand-in for androidx.sqlite.SQLiteConnection (obfuscated name).
package D2;

public interface a_2 {
    /** prepare(sql). */
    c_2 o0(String sql);
}
