// Stand-in for androidx.sqlite.SQLiteStatement (obfuscated name).
package D2;

public interface c_2 {
    /** step. */
    boolean l0();

    long getLong(int index);

    /** bindLong. */
    void a(int index, long value);

    /** bindText. */
    void y(int index, String value);

    /** bindBlob. */
    void c(int index, byte[] value);

    /** getText. */
    String S(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    void close();
}
