package app.journal;

/** The media kinds of a remote RTC notification. */
public enum MediaKind {
  PRIVATE_VOICE,
  PRIVATE_VIDEO,
  /**
   * Group call; it has no voice or video split.
   */
  GROUP
}
