// Stand-in for androidx.room.util.DBUtil (obfuscated name).
package Ga;

public final class d_2 {
    /** getTotalChangedRows. */
    public static int a(D2.a_2 connection) {
        D2.c_2 statement = connection.o0("SELECT changes()");
        try {
            statement.l0();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
