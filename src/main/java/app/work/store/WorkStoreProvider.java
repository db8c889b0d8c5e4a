package app.work.store;

/** Holds the database and its cache. */
public final class WorkStoreProvider {

  public final StateCache cache;
  public final storage.CommitResult database;

  /**
   * Each provider owns its own StateCache, built with 5 here and 4 in WorkStore.
   */
  public WorkStoreProvider(storage.CommitResult database) {
    this.cache = new StateCache(5);
    this.database = database;
  }
}
