package app.journal;

/**
 * Message family of the notification, with its wire tag, e.g. `"friendRequest"`.
 */
public enum MessageFamily {
  PRIVATE("private"),
  GROUP("group"),
  SYSTEM("system"),
  /**
   * This tag is camelCase, unlike the other lowercase tags, and a lookup must match it exactly.
   */
  FRIEND_REQUEST("friendRequest");

  /**
   * Built once from values(); FamilyCompanion iterates it through getEntries().
   */
  private static final sa.a_2 ENTRIES = new sa.b_2(values());

  private final String wireValue;

  public static final FamilyCompanion Companion = new FamilyCompanion();

  MessageFamily(String wireValue) {
    this.wireValue = wireValue;
  }

  public static sa.a_2 getEntries() {
    return ENTRIES;
  }

  public String getWireValue() {
    return wireValue;
  }
}
