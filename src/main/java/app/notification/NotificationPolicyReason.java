/*
 * Eight reason constants that a NotificationPolicyResult carries alongside its command.
 */
package app.notification;

public enum NotificationPolicyReason {
    OWNER_MISMATCH,
    CANCEL_ACTION,
    DATA_ONLY_ACTION,
    EXPIRED_UPSERT,
    BUSINESS_POLICY_SUPPRESSED,
    FOREGROUND_SUPPRESSED,
    EXACT_VISIBLE_TARGET_SUPPRESSED,
    PRESENTATION_ELIGIBLE;
}
