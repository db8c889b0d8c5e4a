/*
 * Decides what happens to one push message for a given owner and returns a Boolean. Context,
 * message and extras are captured at construction, and apply receives the owner. In mode 0 the
 * owner is mapped through keyed digests and a journal lookup to a local notification generation.
 * Depending on the outcome, the push is forwarded to
 * RemoteNotificationRegistry.handleSelfChannelPush, checked first against NotificationPolicy using
 * foreground and visible-target state, or answered with true and not forwarded. Any other mode
 * forwards at once. The lookup holds NotificationJournal.identityLock and the foreground read
 * holds NotifyHelper.lock, and the two are never held together.
 */
package app.notification;

import android.content.Context;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;
import app.function.ActionCallback;
import app.journal.DesiredPushOwnerGeneration;
import app.journal.LocalNotificationGeneration;
import app.journal.NotificationJournal;
import app.journal.OwnerMatchOutcome;
import app.journal.RemoteNotificationRegistry;
import app.policy.NotificationPolicy;
import app.push2.WorkLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alipay.pushsdk.data.MPPushMsg;

import java.util.Map;
import java.util.Set;

public final class OwnerFilterFunction implements ActionCallback {
    /**
     * Picks the branch in apply. 0 runs the owner lookup and policy, and every other value
     * forwards directly.
     */
    public final int mode;

    public final Context context;
    public final MPPushMsg message;
    /**
     * Declared as Object but set from a Map, and cast back to Map in apply.
     */
    public final Object extras;

    public OwnerFilterFunction(Context context, MPPushMsg message, Map extras, int mode) {
        this.mode = mode;
        this.context = context;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public Object apply(Object p) {
        switch (this.mode) {
            case 0: {
                final Context context = this.context;
                final MPPushMsg message = this.message;
                final Map<String, ?> extras = (Map) this.extras;
                // p must be a DesiredPushOwnerGeneration, or the cast throws ClassCastException. A
                // null p passes the cast but fails the check that follows.
                final DesiredPushOwnerGeneration owner = (DesiredPushOwnerGeneration) p;
                Intrinsics.checkNotNullParameter(owner, "owner");
                // A recipientUserId that does not parse as a long returns false before any lookup.
                // That includes "abc" and a number above Long.MAX_VALUE, because toLongOrNull
                // yields null on overflow.
                final Long longId = StringsKt.toLongOrNull(owner.recipientUserId);
                if (longId == null) return false;
                final long userId = longId;
                final Set trackedAliases = NotificationJournal.authFields;
                final long identity = owner.authEpoch;
                LocalNotificationGeneration generation;
                synchronized (NotificationJournal.identityLock) {
                    // A non-positive user id or a negative auth epoch skips the lookup and counts
                    // as RETRYABLE. For example, userId 0 or epoch -1 ends the same way.
                    if (userId > 0L && identity >= 0L) {
                        try {
                            // If keyCheck or either digest throws, the outer catch logs the error
                            // and falls back to RETRYABLE.
                            String key = NotificationJournal.keyCheck();
                            // Both aliases are digests of fixed labels over composed strings. For
                            // user 42 with epoch 3 the inputs are "recipient:42" and
                            // "generation:42:3".
                            final String recipientAlias = NotificationJournal.hmacDigest(
                                    16,
                                    "peltatro-notification-recipient-v1",
                                    "recipient:" + userId);
                            final String authAlias = NotificationJournal.hmacDigest(
                                    16,
                                    "peltatro-notification-auth-generation-v1",
                                    "generation:" + userId + ":" + identity);
                            final WorkLambda lookup = new WorkLambda(14, recipientAlias, authAlias);
                            try {
                                // The lookup callback carries both aliases and runs inside
                                // withJournal with the key. Its result is cast to
                                // LocalNotificationGeneration inside the try block.
                                generation = (LocalNotificationGeneration) NotificationJournal.withJournal(context, key,
                                        false, lookup);
                            } catch (Throwable t) {
                                // Any failure in the lookup, including a result of the wrong type,
                                // is logged and becomes RETRYABLE, so nothing here propagates out
                                // of apply.
                                Log.e("QlNotificationJournal", "active notification generation lookup failed", t);
                                generation = new LocalNotificationGeneration(OwnerMatchOutcome.RETRYABLE, null);
                            }
                        } catch (Throwable t) {
                            Log.e("QlNotificationJournal", "active notification generation lookup failed", t);
                            generation = new LocalNotificationGeneration(OwnerMatchOutcome.RETRYABLE, null);
                        }
                    } else {
                        generation = new LocalNotificationGeneration(OwnerMatchOutcome.RETRYABLE, null);
                    }
                }
                switch (generation.outcome) {
                    case MATCHED: {
                        final String ownerAlias = generation.ownerAlias;
                        // A match without an owner alias returns false, the same result as an
                        // unparsable id.
                        if (ownerAlias == null) return false;
                        boolean appForeground;
                        NotificationTarget visibleTarget;
                        synchronized (NotifyHelper.lock) {
                            // Foreground counts only when an active binding exists and the flag is
                            // set. Both values and the visible target are read under one lock, so
                            // they form one snapshot.
                            appForeground = NotifyHelper.activeBinding != null && NotifyHelper.appForeground;
                            visibleTarget = NotifyHelper.visibleTarget;
                        }
                        // Null when nothing is visible, which NotificationPolicyInput accepts.
                        NotificationPolicyTarget target = visibleTarget != null ? visibleTarget.toKey() : null;
                        // The input uses UPSERT, puts the matched alias in both owner slots, marks
                        // the event as not expired and leaves the destination null.
                        if (NotificationPolicy.evaluate(new NotificationPolicyInput(
                                        WriteMode.UPSERT,
                                        ownerAlias,
                                        ownerAlias,
                                        false,
                                        appForeground,
                                        null,
                                        target))
                                .command != PresentationMode.PRESENT) {
                            // Any command other than PRESENT returns true without forwarding the
                            // push.
                            return true;
                        }
                        return RemoteNotificationRegistry.handleSelfChannelPush(context, owner, message, (Map) extras);
                    }
                    case UNTRACKED:
                        // Untracked owners skip the policy check and are forwarded directly.
                        return RemoteNotificationRegistry.handleSelfChannelPush(context, owner, message, (Map) extras);
                    case STALE_OWNER:
                    case RETRYABLE:
                        // Stale and retryable outcomes return true without forwarding.
                        return true;
                    default:
                        // Any outcome outside the four listed cases throws.
                        throw new NoWhenBranchMatchedException();
                }
            }
            default: {
                final Context context = this.context;
                final MPPushMsg message = this.message;
                final Map<String, ?> extras = (Map) this.extras;
                final DesiredPushOwnerGeneration owner = (DesiredPushOwnerGeneration) p;
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Non-zero modes forward every push without a lookup or a policy check.
                return RemoteNotificationRegistry.handleSelfChannelPush(context, owner, message, (Map) extras);
            }
        }
    }
}
