// Stand-in for a WorkManager DAO statement block (descriptive name app.work.store.TimedIdAction); no job reaches it.
package app.work.store;

public class TimedIdAction implements za.l_2 {
    public final int kind;
    public final long value;
    public final String id;

    public TimedIdAction(int kind, long value, String id) {
        this.kind = kind;
        this.value = value;
        this.id = id;
    }

    @Override
    public Object a(Object database) {
        throw new UnsupportedOperationException("WorkManager's database is not modelled");
    }
}
