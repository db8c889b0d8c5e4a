package app.journal;

/** Whether a notification is consumed in the app or delegated to the SDK. */
public enum DelegationMode {
  /**
   * The app handles the notification itself instead of the SDK.
   */
  CONSUME_IN_APP,

  DELEGATE_TO_SDK
}
