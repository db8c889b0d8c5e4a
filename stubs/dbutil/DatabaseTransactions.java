// Stand-in for Room's DBUtil.performBlocking (descriptive name dbutil.DatabaseTransactions): runs the block against the database.
package dbutil;

import kotlin.jvm.functions.Function1;

public final class DatabaseTransactions {
    private DatabaseTransactions() {}

    public static Object perform(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        synchronized (database) {
            return block.invoke(database);
        }
    }
}
