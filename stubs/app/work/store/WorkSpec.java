// Stand-in for androidx.work.impl.model.WorkSpec as the DAO returns it (descriptive name app.work.store.WorkSpec).
package app.work.store;

public class WorkSpec {
}
