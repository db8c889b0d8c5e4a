/*
 * Immutable pair of a tag and a work spec id.
 */
package app.work.store;

public final class WorkTag {
  public final String tag;
  public final String workSpecId;

  public WorkTag(String tag, String workSpecId) {
    this.tag = tag;
    this.workSpecId = workSpecId;
  }
}
