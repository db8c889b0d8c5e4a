/*
 * Each method runs a single callback object through DatabaseTransactions.perform on the held
 * database. getState and getWorkSpec pass the flags true, false and cast the result. The rest pass
 * false, true, and readCount and countByState turn their Number results into int.
 */
package app.work.store;

import androidx.work.WorkInfo;

import app.push2.WorkLambda;

import dbutil.DatabaseTransactions;

/** Runs work queries and updates against the database. */
public final class WorkStore {

  public final StateCache cache;
  public final storage.CommitResult database;

  public WorkStore(storage.CommitResult database) {
    this.cache = new StateCache(4);
    this.database = database;
  }

  public final WorkInfo.State getState(String id) {
    return (WorkInfo.State) DatabaseTransactions.perform(database, true, false, new TicketPredicate(id, 8));
  }

  public final WorkSpec getWorkSpec(String id) {
    return (WorkSpec) DatabaseTransactions.perform(database, true, false, new TicketPredicate(id, 7));
  }

  /**
   * intValue truncates the result if the callback returns a long.
   */
  public final int readCount(long param, String id) {
    return ((Number) DatabaseTransactions.perform(database, false, true, new TimedIdAction(0, param, id))).intValue();
  }

  public final void setStatusCode(int statusCode, String id) {
    DatabaseTransactions.perform(database, false, true, new RequestDispatcher(id, statusCode, 1));
  }

  public final void setTime(long time, String id) {
    DatabaseTransactions.perform(database, false, true, new TimedIdAction(1, time, id));
  }

  public final int countByState(WorkInfo.State state, String id) {
    return ((Number) DatabaseTransactions.perform(database, false, true, new WorkLambda(8, state, id))).intValue();
  }

  public final void setRunAttemptCount(int runAttemptCount, String id) {
    DatabaseTransactions.perform(database, false, true, new RequestDispatcher(runAttemptCount, id));
  }
}
