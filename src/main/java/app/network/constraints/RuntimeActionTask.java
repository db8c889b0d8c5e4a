/*
 * Runs one of six deferred jobs from b(), chosen by the action selector fixed at construction, and
 * casts the three captured objects to the types that job expects. Selector 0 unregisters a
 * constraint network callback, 1 stages a local-notification open ticket, 2 presents a validated
 * notification, 3 decides and records how a runtime notification event is delivered, and 4 runs a
 * lease action inside the notification journal. Any other selector builds a session result through
 * a factory. Jobs 1 and 4 hold NotificationJournal.identityLock while deriving keys, and job 3
 * reads foreground state under NotifyHelper.lock. Jobs 1 and 2 signal failure with
 * NotificationStateException codes, while job 3 returns an outcome map.
 */
package app.network.constraints;

import kotlin.jvm.internal.Intrinsics;

import Aa.p_2;

import N.Q0_2;
import N.R0_2;

import X2.w_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import app.journal.DeliveryAction;
import app.journal.IdentityContext;
import app.journal.JournalAction;
import app.journal.JournalResult;
import app.journal.LeaseInput;
import app.journal.LocalNotificationOpenAliases;
import app.journal.NotificationJournal;
import app.journal.OwnerInput;
import app.journal.PresentationState;
import app.journal.RuntimeNotificationJournalReference;
import app.journal.RuntimeNotificationJournalTicket;

import app.notification.LocalNotificationContext;
import app.notification.LocalNotificationManager;
import app.notification.LocalNotificationOpenPreparedTicket;
import app.notification.NotificationEvent;
import app.notification.NotificationKeysKt;
import app.notification.NotificationPolicyInput;
import app.notification.NotificationPolicyReason;
import app.notification.NotificationPolicyResult;
import app.notification.NotificationPolicyTarget;
import app.notification.NotificationStateException;
import app.notification.NotificationTarget;
import app.notification.NotifyHelper;
import app.notification.OpenPreparation;
import app.notification.StoreException;
import app.notification.ValidatedOpenPreparation;
import app.notification.ValidatedPresentation;
import app.notification.WriteMode;

import app.identity.OwnerIdentity;
import app.policy.NotificationPolicy;

import java.util.Map;

import ma.v_2;
import ma.y_2;

/**
 * Deferred action whose behaviour is selected by {@link #action}; the three
 * captured values are interpreted according to that selector.
 */
public final class RuntimeActionTask implements za.a_2 {
    /**
     * Values 0 to 4 pick the callback, open-ticket, presentation, runtime-notification and lease
     * jobs; any other value runs the session job.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * action comes last in the parameter list, yet it decides how b() casts the other three
     * values, so a mismatched combination only fails with a ClassCastException when b() runs.
     */
    public RuntimeActionTask(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object b() {
        switch (action) {
            case 0:
                {
                    p_2 registered = (p_2) first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) second;
                    ConstraintNetworkCallback constraintNetworkCallback = (ConstraintNetworkCallback) third;
                    // Unregistering happens only when the flag a on the first value is set, so a
                    // callback that was never registered is not handed to the ConnectivityManager.
                    if (registered.a) {
                        w_2.e().a(WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(constraintNetworkCallback);
                    }
                    return la.p_2.a;
                }
            case 1:
                {
                    Context context = (Context) first;
                    ValidatedOpenPreparation validatedOpenPreparation = (ValidatedOpenPreparation) second;
                    app.notification.NotificationJournal store = (app.notification.NotificationJournal) third;
                    long userId = validatedOpenPreparation.userId;
                    long authEpoch = validatedOpenPreparation.authEpoch;
                    String sessionId = validatedOpenPreparation.authSessionId;
                    String eventId = validatedOpenPreparation.eventId;
                    String notificationKey = validatedOpenPreparation.notificationKey;
                    LocalNotificationOpenAliases aliases;
                    // Alias derivation runs under the shared identity lock because identityOrReset
                    // may replace the stored identity; computing it outside the lock could mix
                    // aliases from two identities.
                    synchronized (NotificationJournal.identityLock) {
                        // Every input must pass: for example, userId 0, authEpoch -1, a session id
                        // that does not match the pattern, or an empty event id or notification
                        // key each leave aliases null.
                        if (userId > 0L && authEpoch >= 0L && NotificationJournal.SESSION_ID_PATTERN.matches(sessionId)
                                && eventId.length() != 0 && notificationKey.length() != 0) {
                            IdentityContext identityContext = NotificationJournal.identityOrReset(context,
                                    new OwnerInput(userId, authEpoch, sessionId));
                            String ownerAlias = identityContext.ownerAlias;
                            // The NUL separator keeps concatenations distinct: owner "ab" with
                            // event "c" yields "ab\0c", which differs from owner "a" with event
                            // "bc", "a\0bc".
                            String eventAlias = NotificationJournal.hmacDigest(16,
                                    "peltatro-local-notification-open-event-v1", ownerAlias + "\0" + eventId);
                            String journalEventAlias = NotificationJournal.eventKey(identityContext.ownerAlias, eventId);
                            String notificationKeyAlias = NotificationJournal.hmacDigest(16,
                                    "peltatro-local-notification-open-key-v1",
                                    identityContext.ownerAlias + "\0" + notificationKey);
                            aliases = new LocalNotificationOpenAliases(ownerAlias, eventAlias, journalEventAlias,
                                    notificationKeyAlias);
                        } else {
                            aliases = null;
                        }
                    }
                    // An invalid input is reported as invalid_owner, separately from the
                    // stale_owner case below, where the alias is well formed but no longer stored.
                    if (aliases == null) {
                        throw new NotificationStateException("invalid_owner", "Local notification owner is invalid");
                    }
                    // The existence check runs after the lock is released, using the alias just
                    // derived.
                    if (!NotificationJournal.ownerExists(context, aliases.ownerAlias)) {
                        throw new NotificationStateException("stale_owner", "Local notification owner is not active");
                    }
                    // The ticket is staged with hashed aliases only, so the raw event id and
                    // notification key are not passed to prepare.
                    LocalNotificationOpenPreparedTicket preparedTicket = store.prepare(new OpenPreparation(
                            validatedOpenPreparation.notificationId, validatedOpenPreparation.payload,
                            aliases.ownerAlias, aliases.eventAlias, aliases.journalEventAlias,
                            aliases.notificationKeyAlias, validatedOpenPreparation.presentationRevision));
                    if (preparedTicket == null) {
                        throw new NotificationStateException("storage_failed", "Local notification open ticket could not be staged");
                    }
                    // The caller receives the staged ticket and the plugin payload as the pairs
                    // keyed "ticket" and "payload", handed to v_2.c.
                    return v_2.c(new la.i_2[] {
                            new la.i_2("ticket", preparedTicket.ticket),
                            new la.i_2("payload", preparedTicket.pluginPayload)
                    });
                }
            case 2:
                {
                    Context context = (Context) first;
                    app.notification.NotificationJournal store = (app.notification.NotificationJournal) second;
                    ValidatedPresentation validatedPresentation = (ValidatedPresentation) third;
                    // A false result from present becomes a presentation_rejected exception, so
                    // this job returns TRUE only for an accepted presentation.
                    if (!LocalNotificationManager.present(context, store, validatedPresentation)) {
                        throw new NotificationStateException("presentation_rejected", "Local notification presentation ticket was rejected");
                    }
                    return Boolean.TRUE;
                }
            case 3:
                {
                    Context context = (Context) first;
                    NotificationEvent event = (NotificationEvent) second;
                    LocalNotificationContext notificationContext = (LocalNotificationContext) third;
                    Object lock = NotifyHelper.lock;
                    boolean enabled;
                    NotificationTarget notificationTarget;
                    // Foreground state and the visible target are read together under one lock, so
                    // the policy sees a consistent pair even if another thread updates them.
                    synchronized (lock) {
                        enabled = NotifyHelper.appForeground;
                        notificationTarget = NotifyHelper.visibleTarget;
                    }
                    OwnerIdentity owner = event.owner;
                    String ownerSessionId = owner.authSessionId;
                    String ownerAlias;
                    // Without a session id there is no owner alias, and the policy below receives
                    // null for both the event owner and the active owner.
                    if (ownerSessionId == null) {
                        ownerAlias = null;
                    } else {
                        ownerAlias = NotificationJournal.ownerAliasFor(context, ownerSessionId, owner.userId, owner.authEpoch);
                    }
                    Long explicitExpiresAt = event.expiresAtMs;
                    long expiresAt;
                    if (explicitExpiresAt != null) {
                        expiresAt = explicitExpiresAt;
                    } else {
                        long createdAt = event.occurredAtMs;
                        // Calls expire after 4.5 minutes, everything else after a day.
                        long lifetime;
                        switch (event.kind) {
                            case RTC_PRIVATE:
                            case RTC_GROUP:
                                lifetime = 270000L;
                                break;
                            default:
                                lifetime = 86400000L;
                                break;
                        }
                        // Guards against long overflow: with occurredAtMs = Long.MAX_VALUE - 1000
                        // and a 270000 ms call lifetime, the sum would wrap negative, so the
                        // expiry is clamped to Long.MAX_VALUE. A normal case, occurredAtMs = 1000,
                        // gives 271000.
                        if (createdAt > Long.MAX_VALUE - lifetime) {
                            expiresAt = Long.MAX_VALUE;
                        } else {
                            expiresAt = createdAt + lifetime;
                        }
                    }
                    WriteMode writeMode = WriteMode.UPSERT;
                    String activeOwnerAlias;
                    // The active owner alias is the event's alias only while that owner still
                    // exists in the journal; otherwise it is null.
                    if (ownerAlias != null) {
                        if (NotificationJournal.ownerExists(context, ownerAlias)) {
                            activeOwnerAlias = ownerAlias;
                        } else {
                            activeOwnerAlias = null;
                        }
                    } else {
                        activeOwnerAlias = null;
                    }
                    // An expiry equal to the current time already counts as expired.
                    boolean expired = expiresAt <= System.currentTimeMillis();
                    Long callId = notificationContext.callId;
                    String kind = notificationContext.kind;
                    String targetId;
                    // Each context kind yields its own target id, which is compared with the
                    // visible target; unknown kinds and missing ids give a null target id.
                    switch (kind) {
                        case "systemMessage":
                            {
                                Long systemMessageId = notificationContext.systemMessageId;
                                if (systemMessageId != null) {
                                    targetId = String.valueOf(systemMessageId.longValue());
                                    break;
                                }
                                targetId = null;
                                break;
                            }
                        case "rtcGroup":
                            {
                                String invitationId = notificationContext.invitationId;
                                // String concatenation turns null parts into "null": callId 7 with
                                // invitationId "x" gives "7:x", and a missing callId gives
                                // "null:x".
                                targetId = callId + ":" + invitationId;
                                break;
                            }
                        case "conversation":
                            {
                                Long conversationId = notificationContext.conversationId;
                                if (conversationId != null) {
                                    targetId = String.valueOf(conversationId.longValue());
                                    break;
                                }
                                targetId = null;
                                break;
                            }
                        case "rtcPrivate":
                            if (callId == null) {
                                targetId = null;
                                break;
                            }
                            targetId = String.valueOf(callId.longValue());
                            break;
                        default:
                            targetId = null;
                            break;
                    }
                    NotificationPolicyTarget policyTarget = new NotificationPolicyTarget(kind, targetId);
                    // With no visible target, the active policy target is null.
                    NotificationPolicyTarget activePolicyTarget =
                            notificationTarget != null ? notificationTarget.toKey() : null;
                    NotificationPolicyResult notificationPolicyResult = NotificationPolicy.evaluate(new NotificationPolicyInput(
                            writeMode, ownerAlias, activeOwnerAlias, expired, enabled, policyTarget, activePolicyTarget));
                    Map map;
                    // An owner mismatch stops here with staleOwner, before anything is written to
                    // the journal.
                    if (notificationPolicyResult.reason == NotificationPolicyReason.OWNER_MISMATCH) {
                        map = NotifyHelper.buildOutcome("staleOwner", false);
                    } else {
                        DeliveryAction deliveryAction;
                        // The policy command maps one-to-one onto the journal's delivery action;
                        // any other command value reaches the B0.j throw.
                        switch (notificationPolicyResult.command) {
                            case PRESENT:
                                deliveryAction = DeliveryAction.PRESENT;
                                break;
                            case CANCEL:
                                deliveryAction = DeliveryAction.CANCEL;
                                break;
                            case RECORD_ONLY:
                                deliveryAction = DeliveryAction.RECORD_ONLY;
                                break;
                            default:
                                throw new B0.j();
                        }
                        // The journal decides the final outcome. The notification id is derived
                        // from the event's notification key, and the expiry computed above is
                        // stored with the entry.
                        JournalResult journalResult = NotificationJournal.admitRuntimeNotification(context, event,
                                deliveryAction, NotificationKeysKt.notificationIdFor(event.notificationKey), expiresAt);
                        switch (journalResult.outcome) {
                            case PRESENT:
                                {
                                    RuntimeNotificationJournalTicket ticket = journalResult.ticket;
                                    // A PRESENT outcome without a ticket cannot be shown or
                                    // completed, so the caller is told to retry.
                                    if (ticket == null) {
                                        map = NotifyHelper.buildOutcome("retryable", true);
                                        break;
                                    }
                                    boolean enabledNow;
                                    // Foreground state is read again because it may have changed
                                    // since the snapshot taken before admission; the newer value
                                    // decides between suppressing and showing.
                                    synchronized (lock) {
                                        enabledNow = NotifyHelper.appForeground;
                                    }
                                    if (enabledNow) {
                                        // Only record the notification as suppressed instead of showing it.
                                        map = NotifyHelper.buildOutcome(NotificationJournal.completeRuntimeNotification(context,
                                                new RuntimeNotificationJournalReference(ticket.ownerAlias,
                                                        ticket.journalEventAlias, ticket.notificationKeyAlias,
                                                        ticket.presentationRevision, ticket.notificationId),
                                                "upsert", y_2.f("desired"), "suppressed", "suppressed")
                                                ? "suppressed" : "retryable", true);
                                        break;
                                    }
                                    boolean presented;
                                    // The order of the catch clauses matters.
                                    // StoreException must be caught before
                                    // Throwable, or an uncertain presentation would be reported as
                                    // a plain retryable failure and the journal would not be
                                    // marked UNKNOWN.
                                    try {
                                        presented = NotifyHelper.routeFor(event).present(context, event,
                                                notificationContext, ticket);
                                    } catch (StoreException uncertain) {
                                        Log.e("QlNotificationRuntime", "notification runtime presentation is uncertain",
                                                uncertain);
                                        // The six listed kinds all mark the entry UNKNOWN; a kind
                                        // outside this list reaches the B0.j throw.
                                        switch (event.kind) {
                                            case PRIVATE_MESSAGE:
                                            case GROUP_MESSAGE:
                                            case SYSTEM_MESSAGE:
                                            case FRIEND_REQUEST:
                                            case RTC_PRIVATE:
                                            case RTC_GROUP:
                                                {
                                                    NotificationJournal.completeFromTicket(context, ticket,
                                                            PresentationState.UNKNOWN);
                                                    map = NotifyHelper.buildOutcome("presentationUnknown", true);
                                                    break;
                                                }
                                            default:
                                                throw new B0.j();
                                        }
                                        break;
                                    } catch (Throwable failure) {
                                        Log.e("QlNotificationRuntime", "notification runtime presentation failed", failure);
                                        map = NotifyHelper.buildOutcome("retryable", true);
                                        break;
                                    }
                                    // A false return from present is treated the same as a generic
                                    // failure.
                                    if (!presented) {
                                        map = NotifyHelper.buildOutcome("retryable", true);
                                        break;
                                    }
                                    // The "displayed" outcome is reported only once the journal
                                    // has recorded PRESENTED.
                                    if (NotificationJournal.completeFromTicket(context, ticket, PresentationState.PRESENTED)) {
                                        map = NotifyHelper.buildOutcome("displayed", true);
                                        break;
                                    }
                                    // The notification was presented but the PRESENTED record
                                    // failed, so the entry is marked UNKNOWN rather than left
                                    // pending, and the caller gets presentationUnknown.
                                    switch (event.kind) {
                                        case PRIVATE_MESSAGE:
                                        case GROUP_MESSAGE:
                                        case SYSTEM_MESSAGE:
                                        case FRIEND_REQUEST:
                                        case RTC_PRIVATE:
                                        case RTC_GROUP:
                                            {
                                                NotificationJournal.completeFromTicket(context, ticket,
                                                        PresentationState.UNKNOWN);
                                                map = NotifyHelper.buildOutcome("presentationUnknown", true);
                                                break;
                                            }
                                        default:
                                            throw new B0.j();
                                    }
                                    break;
                                }
                            case CANCEL:
                                {
                                    RuntimeNotificationJournalTicket ticket = journalResult.ticket;
                                    if (ticket == null) {
                                        map = NotifyHelper.buildOutcome("retryable", true);
                                        break;
                                    }
                                    boolean cancelled;
                                    // Any failure while dismissing is logged and treated as not
                                    // cancelled, which leads to a retryable outcome.
                                    try {
                                        cancelled = NotifyHelper.routeFor(event).dismiss(context, ticket);
                                    } catch (Throwable failure) {
                                        Log.e("QlNotificationRuntime", "expired notification cancellation failed", failure);
                                        cancelled = false;
                                    }
                                    if (!cancelled) {
                                        map = NotifyHelper.buildOutcome("retryable", true);
                                        break;
                                    }
                                    // The completion runs only after a successful dismiss, so a
                                    // failed dismiss leaves the journal entry untouched for a
                                    // retry.
                                    boolean completed = NotificationJournal.completeRuntimeNotification(context,
                                            new RuntimeNotificationJournalReference(ticket.ownerAlias,
                                                    ticket.journalEventAlias, ticket.notificationKeyAlias,
                                                    ticket.presentationRevision, ticket.notificationId),
                                            "cancel", y_2.f("cancelPending"), "cancelled", "cancelled");
                                    boolean expiredUpsert =
                                            notificationPolicyResult.reason == NotificationPolicyReason.EXPIRED_UPSERT;
                                    // A failed completion gives "retryable". Otherwise the outcome
                                    // is "expired" when the policy chose cancel because an upsert
                                    // had expired, and "suppressed" for any other cancel reason.
                                    map = NotifyHelper.buildOutcome(
                                            !completed ? "retryable" : expiredUpsert ? "expired" : "suppressed", true);
                                    break;
                                }
                            case RECORDED:
                                map = NotifyHelper.buildOutcome("suppressed", true);
                                break;
                            case DUPLICATE:
                            case SUPERSEDED:
                                map = NotifyHelper.buildOutcome("duplicate", true);
                                break;
                            case EXPIRED:
                                map = NotifyHelper.buildOutcome("expired", true);
                                break;
                            // Only the stale-owner and retryable journal outcomes pass false as
                            // the second argument; every other outcome passes true.
                            case STALE_OWNER:
                                map = NotifyHelper.buildOutcome("staleOwner", false);
                                break;
                            case RETRYABLE:
                                map = NotifyHelper.buildOutcome("retryable", false);
                                break;
                            default:
                                throw new B0.j();
                        }
                    }
                    return map;
                }
            case 4:
                {
                    Context context = (Context) first;
                    LeaseInput leaseInput = (LeaseInput) second;
                    String leaseToken = (String) third;
                    // A null lease token fails here, before the lock is taken or the journal is
                    // opened.
                    Intrinsics.checkNotNull(leaseToken);
                    Boolean result;
                    // Under the identity lock, the journal key check or reset, the event key
                    // derivation and the journal action run as one step; the same lock is held
                    // while aliases are derived in the open-ticket job.
                    synchronized (NotificationJournal.identityLock) {
                        String journalKey = NotificationJournal.keyCheckOrReset(context);
                        String eventKey = NotificationJournal.eventKey(leaseInput.ownerAlias, leaseInput.eventId);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Passes the current time, the lease input, the derived event key and the
                        // token to JournalAction, and returns that action's Boolean result as the
                        // job's result.
                        result = (Boolean) NotificationJournal.withJournal(context, journalKey, true,
                                new JournalAction(currentTimeMillis, leaseInput, eventKey, leaseToken));
                    }
                    return result;
                }
            default:
                {
                    s.K_2 session = (s.K_2) first;
                    x.h_2 factory = (x.h_2) second;
                    s.C_2 request = (s.C_2) third;
                    R0_2 config;
                    // config is read from session.f only when the Q0_2 held in session.e answers
                    // true to c(); otherwise config stays null and the mode is 0.
                    if (((Q0_2) session.e.getValue()).c()) {
                        config = (R0_2) session.f.getValue();
                    } else {
                        config = null;
                    }
                    int mode;
                    // A config.h of 0 or 1 is kept as the mode, and any other value is passed
                    // through unchanged.
                    if (config != null) {
                        mode = config.h;
                        if (mode == 1) {
                            mode = 1;
                        } else if (mode != 0) {
                            if (mode == 0 || mode == 1) {
                                Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                                throw new IllegalArgumentException("kotlin.Unit");
                            }
                        } else {
                            mode = 0;
                        }
                    } else {
                        mode = 0;
                    }
                    // The factory receives the mode, the config or null, false, the request, null,
                    // and the two maps held in session.c and session.d.
                    return factory.a(mode, config, false, request, null, (Map) session.c.getValue(),
                            (Map) session.d.getValue());
                }
        }
    }
}
