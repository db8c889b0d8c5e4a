// Stand-in for androidx.room.EntityInsertAdapter.
package f3;

public abstract class InsertAdapter {
    /** insert(connection, entity). */
    public abstract void c(D2.a_2 connection, Object entity);
}
