/*
 * Unit tests of NotificationPolicy.evaluate that check the order in which its rules decide between
 * PRESENT, RECORD_ONLY and CANCEL. Every input uses "owner" as the event owner and CHAT_42 as the
 * event target. The tests vary the action, the active owner, whether the event has expired,
 * whether the app is in the foreground, and which target is visible. Each result's command and
 * reason are both asserted.
 */
package app.policy;

import static org.junit.Assert.assertEquals;

import app.notification.NotificationPolicyInput;
import app.notification.NotificationPolicyReason;
import app.notification.NotificationPolicyResult;
import app.notification.NotificationPolicyTarget;
import app.notification.PresentationMode;
import app.notification.WriteMode;

import org.junit.Test;

public class NtPolicyRulesTest {
    private static final NotificationPolicyTarget CHAT_42 = new NotificationPolicyTarget("conversation", "42");

    private static NotificationPolicyResult eval(WriteMode action, String active, boolean expired,
                                                 boolean foreground, NotificationPolicyTarget visible) {
        // The active owner is compared with the fixed event owner "owner". Passing null or "other"
        // makes the two differ.
        return NotificationPolicy.evaluate(new NotificationPolicyInput(action, "owner", active, expired, foreground, CHAT_42, visible));
    }

    private static void check(NotificationPolicyResult result, PresentationMode command, NotificationPolicyReason reason) {
        assertEquals(command, result.command);
        assertEquals(reason, result.reason);
    }

    @Test
    public void ownerAndActionRulesComeFirst() {
        // With no active owner, even an upsert is only recorded.
        check(eval(WriteMode.UPSERT, null, false, false, null), PresentationMode.RECORD_ONLY, NotificationPolicyReason.OWNER_MISMATCH);
        check(eval(WriteMode.CANCEL, "other", false, false, null), PresentationMode.RECORD_ONLY, NotificationPolicyReason.OWNER_MISMATCH);
        // A cancel wins even when the event is expired, the app is in the foreground and the
        // target is visible, so the action is checked before those conditions.
        check(eval(WriteMode.CANCEL, "owner", true, true, CHAT_42), PresentationMode.CANCEL, NotificationPolicyReason.CANCEL_ACTION);
        check(eval(WriteMode.DATA_ONLY, "owner", false, false, null), PresentationMode.RECORD_ONLY, NotificationPolicyReason.DATA_ONLY_ACTION);
        // An expired upsert is turned into a cancel rather than being shown.
        check(eval(WriteMode.UPSERT, "owner", true, false, null), PresentationMode.CANCEL, NotificationPolicyReason.EXPIRED_UPSERT);
    }

    @Test
    public void upsertIsShownOnlyWhenNotSuppressed() {
        // The foreground check alone suppresses the upsert when no target is visible.
        check(eval(WriteMode.UPSERT, "owner", false, true, null), PresentationMode.RECORD_ONLY, NotificationPolicyReason.FOREGROUND_SUPPRESSED);
        // The visible target is a separate instance equal to CHAT_42, so targets are matched by
        // value.
        check(eval(WriteMode.UPSERT, "owner", false, false, new NotificationPolicyTarget("conversation", "42")),
                PresentationMode.RECORD_ONLY, NotificationPolicyReason.EXACT_VISIBLE_TARGET_SUPPRESSED);
        // Only the id differs from CHAT_42, so the notification is presented.
        check(eval(WriteMode.UPSERT, "owner", false, false, new NotificationPolicyTarget("conversation", "43")),
                PresentationMode.PRESENT, NotificationPolicyReason.PRESENTATION_ELIGIBLE);
    }
}
