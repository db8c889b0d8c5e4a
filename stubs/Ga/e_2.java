// Stand-in for androidx.room.util.SQLiteStatementUtil (obfuscated name).
package Ga;

public final class e_2 {
    /** getColumnIndexOrThrow. */
    public static int c(D2.c_2 statement, String name) {
        // Matches exact names only, unlike Room, which also tries backtick-quoted names.
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
