// Stand-in for DataTransport SQLiteEventStore (obfuscated name; only dead branches of ha.M_2 use it).
package o6;

public class h_2 {
    public Clock b;
    public Config d;

    public android.database.sqlite.SQLiteDatabase b() {
        throw new IllegalStateException("no event store database");
    }

    public static Object u(android.database.Cursor cursor, B1.h_2 function) {
        // Never applies function, unlike DataTransport, which reads the cursor first.
        cursor.close();
        return null;
    }

    public void j(int count, k6.c_2 reason, String transportName) {
    }

    public Object h(j1.d_2 function) {
        return java.util.Collections.emptyList();
    }

    public interface Clock {
        long a();
    }

    public static class Config {
        public long d;
    }
}
