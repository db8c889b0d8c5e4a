// Stand-in for a WorkManager DAO's entity adapter holder (descriptive name app.work.store.StateCache).
package app.work.store;

public class StateCache {
    public final int kind;

    public StateCache(int kind) {
        this.kind = kind;
    }
}
