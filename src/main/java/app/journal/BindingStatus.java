/*
 * Enumerates nine binding states, each carrying a fixed lowercase snake_case tag set in its
 * constructor and returned unchanged by getWireValue.
 */
package app.journal;

/** Binding status values with their wire tags. */
public enum BindingStatus {
  BOUND("bound"),
  UNBOUND("unbound"),
  PENDING_TOKEN("pending_token"),
  PENDING_UNBIND("pending_unbind"),
  PENDING_RETRY("pending_retry"),
  QUEUE_FULL("queue_full"),
  STORAGE_FAILED("storage_failed"),
  OPERATOR_ACTION("operator_action"),
  STALE("stale");

  private final String wireValue;

  BindingStatus(String wireValue) {
    this.wireValue = wireValue;
  }

  public String getWireValue() {
    return wireValue;
  }
}
