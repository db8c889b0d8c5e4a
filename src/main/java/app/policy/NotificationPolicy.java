package app.policy;

import app.notification.NotificationPolicyInput;
import app.notification.NotificationPolicyReason;
import app.notification.NotificationPolicyResult;
import app.notification.PresentationMode;
import app.notification.WriteMode;

/**
 * Decides what happens to one notification event. Rules are checked in order: the event owner
 * must be the active owner, then the action, expiry, foreground state and the visible target.
 */
public final class NotificationPolicy {
    private NotificationPolicy() {}

    public static NotificationPolicyResult evaluate(NotificationPolicyInput input) {
        if (input.eventOwnerAlias == null || !input.eventOwnerAlias.equals(input.activeOwnerAlias)) {
            return new NotificationPolicyResult(PresentationMode.RECORD_ONLY, NotificationPolicyReason.OWNER_MISMATCH);
        }
        if (input.action == WriteMode.CANCEL) {
            return new NotificationPolicyResult(PresentationMode.CANCEL, NotificationPolicyReason.CANCEL_ACTION);
        }
        if (input.action == WriteMode.DATA_ONLY) {
            return new NotificationPolicyResult(PresentationMode.RECORD_ONLY, NotificationPolicyReason.DATA_ONLY_ACTION);
        }
        // An expired upsert withdraws whatever an earlier revision may have shown.
        if (input.expired) {
            return new NotificationPolicyResult(PresentationMode.CANCEL, NotificationPolicyReason.EXPIRED_UPSERT);
        }
        if (input.appForeground) {
            return new NotificationPolicyResult(PresentationMode.RECORD_ONLY, NotificationPolicyReason.FOREGROUND_SUPPRESSED);
        }
        if (input.visibleTarget != null && input.visibleTarget.equals(input.destination)) {
            return new NotificationPolicyResult(PresentationMode.RECORD_ONLY, NotificationPolicyReason.EXACT_VISIBLE_TARGET_SUPPRESSED);
        }
        return new NotificationPolicyResult(PresentationMode.PRESENT, NotificationPolicyReason.PRESENTATION_ELIGIBLE);
    }
}
