// Stand-in for a WorkManager DAO statement block (descriptive name app.work.store.RequestDispatcher); no job reaches it.
package app.work.store;

public class RequestDispatcher implements za.l_2 {
    public final String id;
    public final int value;

    public RequestDispatcher(String id, int value, int kind) {
        this.id = id;
        this.value = value;
    }

    public RequestDispatcher(int value, String id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public Object a(Object database) {
        throw new UnsupportedOperationException("WorkManager's database is not modelled");
    }
}
