/*
 * Bundles many small, unrelated operations behind one za.a_2 implementation. The constructor
 * stores an opcode, a target and an argument, and b() switches on the opcode and casts both
 * objects to the types that branch expects. The branches cover notification journal queries and
 * owner activation, claiming the next opened-push event from shared preferences, cancelling a
 * runtime notification, and unregistering camera and network callbacks. Others handle a
 * work-database step keyed by a UUID, HDR format selection, muxer track registration, and stream
 * use-case and fps range checks. Journal branches serialize on NotificationJournal.identityLock
 * and the opened-event claim on PushStateStore.receiptLock, so callers take no lock of their own.
 * A target or argument of the wrong type fails with ClassCastException at the cast.
 */
package app.util.compat;

import N6.P6_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import B.M_2;
import B.d_2;
import B.g0_2;
import B.h0_2;
import B.l0_2;
import B.z1_2;

import app.policy.NotificationPolicy;
import app.identity.OwnerIdentity;
import app.journal.CancellationTicketInput;
import app.journal.IdentityContext;
import app.journal.DeliveryAction;
import app.journal.JournalOutcome;
import app.journal.JournalResult;
import app.journal.RemoteOrdinaryLifecycleReceipt;
import app.journal.NotificationJournal;
import app.journal.NotificationJournalTask;
import app.journal.NotificationRouting;
import app.journal.OwnerInput;
import app.journal.ParsedOpenedQueue;
import app.journal.ParsedOpenedReceiptOutbox;
import app.journal.PushStateStore;
import app.journal.ReceiptSettlement;
import app.journal.RecordOutcome;
import app.journal.RemoteRtcOpenedReceiptOutboxEntry;
import app.journal.RouteAction;
import app.journal.RuntimeNotificationJournalReference;
import app.journal.RuntimeNotificationJournalTicket;
import app.journal.InspectionInput;
import app.journal.ReconciliationInput;
import app.notification.NotificationEvent;
import app.notification.NotificationKeysKt;
import app.notification.NotificationPolicyInput;
import app.notification.NotificationPolicyReason;
import app.notification.NotificationPolicyTarget;
import app.notification.NotifyHelper;
import app.notification.NotificationTarget;
import app.notification.WriteMode;

/**
 * Each instance is one deferred call: nothing runs at construction, and b() has no guard, so each
 * call to it repeats the opcode's effect.
 */
public final class DispatchingTask implements za.a_2 {
    /**
     * Selects the branch in b(). Values 0 to 18 have their own cases, and any other value,
     * negatives included, falls to the fps-range default.
     */
    public final int opcode;
    /**
     * Its runtime type must match what the chosen opcode casts it to. For example, opcodes 9, 10,
     * 12, 13, 14, 15 and 16 all expect a Context.
     */
    public final Object target;
    /**
     * Cast per opcode like target. Opcode 11 expects another za.a_2 and forwards the value its b()
     * returns.
     */
    public final Object argument;

    /**
     * Stores the three values without checks, so type errors surface only when b() casts them.
     */
    public DispatchingTask(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs journal task code 1 for an inspection query and returns the Map it produces.
     */
    private final Object loadSnapshot() {
        Context context = (Context) target;
        InspectionInput query = (InspectionInput) argument;
        Map snapshot;
        // The clock read, identity resolution and journal access all happen inside identityLock.
        // Another caller holding the same lock therefore cannot change the identity between
        // resolving it and using it.
        synchronized (NotificationJournal.identityLock) {
            long now = System.currentTimeMillis();
            // The resolved identity's fingerprint is the key passed to withJournal, and the
            // identity itself travels inside the task.
            IdentityContext identity = NotificationJournal.identityOrReset(context, query.owner);
            snapshot = (Map) NotificationJournal.withJournal(context, identity.fingerprint, true,
                    new NotificationJournalTask(1, now, identity, query));
        }
        return snapshot;
    }

    /**
     * Follows the same steps as loadSnapshot, but with journal task code 2 and a
     * ReconciliationInput, and returns the status map.
     */
    private final Object loadStatusMap() {
        Context context = (Context) target;
        ReconciliationInput query = (ReconciliationInput) argument;
        Map statusMap;
        synchronized (NotificationJournal.identityLock) {
            long now = System.currentTimeMillis();
            IdentityContext identity = NotificationJournal.identityOrReset(context, query.owner);
            statusMap = (Map) NotificationJournal.withJournal(context, identity.fingerprint, true,
                    new NotificationJournalTask(2, now, identity, query));
        }
        return statusMap;
    }

    /**
     * Returns a status map with one of four statuses. It is "retry" on any inconsistency, failed
     * write or exception, and "empty" when no live entry remains. It is "leased" when the head
     * already holds a lease, and "claimed", with eventId, leaseId and payload, when this call
     * leases the head for leaseOwner.
     */
    private final Object claimOpenedEvent() {
        Context context = (Context) target;
        String leaseOwner = (String) argument;
        String storeTag = PushStateStore.instanceId;
        // Runs before receiptLock is taken, so it is not serialized with the claim below.
        PushStateStore.retireOpenedForUser(context, null);
        Map result;
        synchronized (PushStateStore.receiptLock) {
            // The labeled block lets any failing check set result and jump straight to the return
            // with break claim.
            claim: {
                try {
                    SharedPreferences preferences = PushStateStore.getPushPrefs(context);
                    // When recoverPreimage returns false, nothing is read or written and the
                    // result is retry.
                    if (!PushStateStore.recoverPreimage(preferences)) {
                        result = ma.v_2.b(new la.i_2("status", "retry"));
                    } else {
                        long now = System.currentTimeMillis();
                        ParsedOpenedQueue openedQueue = PushStateStore.parseOpenedQueue(preferences.getString("pendingOpened", null));
                        ParsedOpenedReceiptOutbox receiptOutbox = PushStateStore.parseRtcOutbox(
                                preferences.getString("remoteRtcOpenedReceiptOutboxV1", null));
                        // A corrupted receipt outbox always yields retry, because the pending
                        // receipt IDs below are built from it.
                        if (receiptOutbox.corrupted) {
                            result = ma.v_2.b(new la.i_2("status", "retry"));
                        } else {
                            ArrayList outboxEntries = receiptOutbox.entries;
                            // Collects the openedEventId of every outbox entry. The Set built next
                            // holds each ID once, so two entries for one event count as a single
                            // pending ID.
                            ArrayList eventIds = new ArrayList<>(ma.l_2.i(outboxEntries, 10));
                            int size = outboxEntries.size();
                            int index = 0;
                            while (index < size) {
                                Object entry = outboxEntries.get(index);
                                index++;
                                eventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) entry).openedEventId);
                            }
                            Set pendingReceiptIds = ma.j.O(eventIds);
                            // A corrupted opened queue is tolerated only when no receipts are
                            // pending. In that case the live queue is rebuilt from whatever parsed
                            // and may be written back below.
                            if (openedQueue.corrupted && !pendingReceiptIds.isEmpty()) {
                                result = ma.v_2.b(new la.i_2("status", "retry"));
                            } else {
                                String pruneTag = PushStateStore.instanceId;
                                // From here on, the live queue returned by buildLiveOpened is what
                                // gets inspected and persisted, not the stored one.
                                JSONArray queue = PushStateStore.buildLiveOpened(openedQueue.queue, now, pendingReceiptIds);
                                // Every event still waiting for a receipt must appear exactly once in the queue.
                                for (Object pendingId : pendingReceiptIds) {
                                    String countTag = PushStateStore.instanceId;
                                    if (PushStateStore.countEventId(queue, (String) pendingId) != 1) {
                                        result = ma.v_2.b(new la.i_2("status", "retry"));
                                        break claim;
                                    }
                                }
                                // Only the first live entry is ever considered for a claim.
                                // optJSONObject returns null for an empty queue.
                                JSONObject head = queue.optJSONObject(0);
                                if (head == null) {
                                    // Writes the empty live queue back only when the stored queue
                                    // was corrupted or had entries, for example 2 stored entries
                                    // that were both filtered out. An already empty, uncorrupted
                                    // queue needs no write.
                                    if (openedQueue.corrupted || openedQueue.queue.length() != 0) {
                                        String writeTag = PushStateStore.instanceId;
                                        if (!PushStateStore.persistPendingOpened(preferences, queue)) {
                                            result = ma.v_2.b(new la.i_2("status", "retry"));
                                            break claim;
                                        }
                                    }
                                    result = ma.v_2.b(new la.i_2("status", "empty"));
                                } else if (pendingReceiptIds.contains(head.optString("eventId"))) {
                                    // A head whose event still has a receipt in the outbox is not
                                    // leased, and the result is retry.
                                    result = ma.v_2.b(new la.i_2("status", "retry"));
                                } else {
                                    String receiptTag = PushStateStore.instanceId;
                                    // When parsing yields null, the receipt steps are skipped and
                                    // the head goes straight to lease handling.
                                    RemoteOrdinaryLifecycleReceipt receipt = PushStateStore.parseLifecycleReceipt(head);
                                    if (receipt != null) {
                                        // The journal outcome is mapped in two steps. RECORDED and
                                        // ALREADY_RECORDED become the RECORDED settlement, RETRY
                                        // becomes RETRYABLE, and any other outcome becomes
                                        // TERMINAL. Each settlement then picks one RouteAction.
                                        RecordOutcome recordOutcome = NotificationJournal.recordRemoteLifecycle(context, receipt);
                                        ReceiptSettlement settlement;
                                        switch (recordOutcome) {
                                            case RECORDED:
                                            case ALREADY_RECORDED:
                                                settlement = ReceiptSettlement.RECORDED;
                                                break;
                                            case RETRY:
                                                settlement = ReceiptSettlement.RETRYABLE;
                                                break;
                                            default:
                                                settlement = ReceiptSettlement.TERMINAL;
                                                break;
                                        }
                                        Ja.e_2 routePattern = NotificationRouting.positiveIdPattern;
                                        RouteAction action;
                                        switch (settlement) {
                                            case RECORDED:
                                                action = RouteAction.RELEASE_AND_LEASE;
                                                break;
                                            case RETRYABLE:
                                                action = RouteAction.RETRY;
                                                break;
                                            case TERMINAL:
                                                action = RouteAction.DROP_ROUTE;
                                                break;
                                            default:
                                                throw new B0.j();
                                        }
                                        // RELEASE_AND_LEASE strips the receipt from the head in
                                        // memory and falls through to leasing. RETRY returns retry
                                        // with nothing written. DROP_ROUTE removes the head,
                                        // persists the shorter queue and returns retry.
                                        switch (action) {
                                            case RELEASE_AND_LEASE:
                                                head.remove("ordinaryLifecycleReceipt");
                                                break;
                                            case RETRY:
                                                result = ma.v_2.b(new la.i_2("status", "retry"));
                                                break claim;
                                            case DROP_ROUTE:
                                                queue.remove(0);
                                                result = !PushStateStore.persistPendingOpened(preferences, queue)
                                                        ? ma.v_2.b(new la.i_2("status", "retry"))
                                                        : ma.v_2.b(new la.i_2("status", "retry"));
                                                break claim;
                                            default:
                                                throw new B0.j();
                                        }
                                    }
                                    // An absent or empty leaseId sends the head to the new-lease
                                    // branch.
                                    String leaseId = head.optString("leaseId");
                                    if (leaseId.length() > 0) {
                                        // An existing lease is reported as leased. The live queue
                                        // is written back only when the stored queue was corrupted
                                        // or the lengths differ, for example 3 stored entries and
                                        // 2 live ones. If that write fails, the result is retry.
                                        result = !openedQueue.corrupted && queue.length() == openedQueue.queue.length()
                                                || PushStateStore.persistPendingOpened(preferences, queue)
                                                ? ma.v_2.b(new la.i_2("status", "leased"))
                                                : ma.v_2.b(new la.i_2("status", "retry"));
                                    } else {
                                        // The random UUID, the current time and the caller's lease
                                        // owner are set on the head object inside the queue, so
                                        // the persist below stores them.
                                        String newLeaseId = UUID.randomUUID().toString();
                                        head.put("leaseId", newLeaseId);
                                        head.put("leasedAt", now);
                                        head.put("leaseOwner", leaseOwner);
                                        // The claimed result is built only after the lease has
                                        // been persisted. A failed write returns retry.
                                        if (!PushStateStore.persistPendingOpened(preferences, queue)) {
                                            result = ma.v_2.b(new la.i_2("status", "retry"));
                                        } else {
                                            la.i_2[] claimFields = new la.i_2[4];
                                            claimFields[0] = new la.i_2("status", "claimed");
                                            String eventId = head.optString("eventId");
                                            claimFields[1] = new la.i_2("eventId", eventId);
                                            claimFields[2] = new la.i_2("leaseId", newLeaseId);
                                            // getJSONObject throws when the head has no payload
                                            // object, which lands in the catch below and yields
                                            // retry.
                                            JSONObject payloadJson = head.getJSONObject("payload");
                                            Map payload = PushStateStore.jsonToMap(payloadJson);
                                            claimFields[3] = new la.i_2("payload", payload);
                                            result = ma.v_2.c(claimFields);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Only the exception's class name is logged. Any Throwable, errors included,
                    // becomes a retry result.
                    Log.e("QlPush", "event=opened-claim-failed type=" + e.getClass().getSimpleName());
                    result = ma.v_2.b(new la.i_2("status", "retry"));
                }
            }
        }
        return result;
    }

    /**
     * Dispatches on opcode. Branches with no value return la.p_2.a, while the others return their
     * own result, such as the int track index for 17 or a boolean for 18.
     */
    @Override
    public final Object b() {
        switch (this.opcode) {
            case 0: {
                ((z1_2) target).a((d_2) argument);
                return la.p_2.a;
            }
            // Opcodes 1 to 3 all unregister a camera availability callback. Opcodes 1 and 3 call
            // the CameraManager directly, and opcode 2 goes through the holder's c field.
            case 1: {
                CameraManager manager = (CameraManager) target;
                M_2 callback = (M_2) argument;
                manager.unregisterAvailabilityCallback(callback);
                return la.p_2.a;
            }
            case 2: {
                l0_2 holder = (l0_2) target;
                h0_2 callback = (h0_2) argument;
                holder.c.unregisterAvailabilityCallback(callback);
                return la.p_2.a;
            }
            case 3: {
                CameraManager manager = (CameraManager) target;
                h0_2 callback = (h0_2) argument;
                manager.unregisterAvailabilityCallback(callback);
                return la.p_2.a;
            }
            // Removes this request from the shared request map under that map's lock. Only when
            // the last request goes is the shared network callback unregistered and the shared
            // fields f, d and e reset, so a later registration starts from cleared state.
            case 4: {
                E7.k_2 request = (E7.k_2) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) argument;
                synchronized (b3.k_2.b) {
                    Map requests = b3.k_2.c;
                    requests.remove(request);
                    if (requests.isEmpty()) {
                        X2.w_2.e().a(b3.n_2.a, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(b3.k_2.a);
                        b3.k_2.f = null;
                        b3.k_2.d = null;
                        b3.k_2.e = false;
                    }
                }
                return la.p_2.a;
            }
            case 5: {
                c3.c_2 controller = (c3.c_2) target;
                c3.a_2 listener = (c3.a_2) argument;
                d3.f_2 tracker = controller.a;
                synchronized (tracker.c) {
                    // tracker.d() runs only when this call actually removed the listener and that
                    // removal left the set empty. Removing a listener that was not present does
                    // nothing further.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                }
                return la.p_2.a;
            }
            // Returns the no-argument e0.q at each early exit. The exits are: no video
            // capabilities for the mime type, no HDR ranges from the camera, an empty set from
            // combining them with the profile-backed ranges, or no format with a usable size.
            case 6: {
                e0.r_2 criteria = (e0.r_2) argument;
                String mime = criteria.b;
                N.H_2 cameraCapabilities = criteria.c;
                l0.G_2 videoCapabilities = l0.H_2.a(mime);
                e0.q result;
                if (videoCapabilities == null) {
                    result = new e0.q();
                } else {
                    Set supportedHdrDynamicRanges = cameraCapabilities.b();
                    if (supportedHdrDynamicRanges.isEmpty()) {
                        result = new e0.q();
                    } else {
                        LinkedHashMap profileCache = k0.f_2.a;
                        String profileTag = k0.c_2.a;
                        Set hdrVideoProfileSupportDynamicRanges = new LinkedHashSet<>();
                        // A dynamic range is kept only if at least one of its profile groups lists
                        // one or more profiles for this mime type. Groups with no entry for the
                        // mime add nothing.
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) k0.c_2.g.getValue()).entrySet()) {
                            H.H_2 dynamicRange = (H.H_2) entry.getKey();
                            k0.e_2 hdrVideoProfiles = (k0.e_2) entry.getValue();
                            ArrayList profiles = new ArrayList<>();
                            for (Map profilesByMime : (Collection<Map>) hdrVideoProfiles.a.values()) {
                                Set mimeProfiles = (Set) profilesByMime.get(mime);
                                if (mimeProfiles != null) {
                                    profiles.addAll(mimeProfiles);
                                }
                            }
                            if (!profiles.isEmpty()) {
                                hdrVideoProfileSupportDynamicRanges.add(dynamicRange);
                            }
                        }
                        // An empty set from ma.j.v over the camera's HDR ranges and the
                        // profile-backed ranges ends here with the empty result.
                        Set supportedDynamicRanges = ma.j.v(supportedHdrDynamicRanges, hdrVideoProfileSupportDynamicRanges);
                        if (supportedDynamicRanges.isEmpty()) {
                            result = new e0.q();
                        } else {
                            // The camera's sizes for format 34 go into a HashSet, so each
                            // candidate size below is checked by lookup rather than a list scan.
                            List supportedSizes = cameraCapabilities.O(34);
                            int capacity = ma.v_2.a(ma.l_2.i(supportedSizes, 12));
                            HashSet supportedSizesInHdrVideoProfile = new HashSet<>(capacity);
                            ma.j.I(supportedSizes, supportedSizesInHdrVideoProfile);
                            e0.f_2 defaultFormat = e0.f_2.e;
                            List typicalFormats = e0.f_2.m;
                            ArrayList hdrVideoProfileSupportFormats = new ArrayList<>(typicalFormats);
                            ArrayList formats = new ArrayList<>();
                            // Only e0.f_2 instances from the typical format list are considered,
                            // in list order.
                            for (Object candidate : hdrVideoProfileSupportFormats) {
                                if (candidate instanceof e0.f_2) {
                                    formats.add(candidate);
                                }
                            }
                            ArrayList formatSizes = new ArrayList<>();
                            for (Object element : formats) {
                                e0.f_2 format = (e0.f_2) element;
                                Iterable typicalSizes = format.d;
                                Size matchedSize = null;
                                // Each format takes the first of its typical sizes that the camera
                                // lists and that videoCapabilities.i accepts for its width and
                                // height. A format with no such size is left out of the map.
                                for (Object sizeCandidate : typicalSizes) {
                                    Size size = (Size) sizeCandidate;
                                    if (supportedSizesInHdrVideoProfile.contains(size)
                                            && videoCapabilities.i(size.getWidth(), size.getHeight())) {
                                        matchedSize = size;
                                        break;
                                    }
                                }
                                la.i_2 pair = matchedSize != null ? new la.i_2(format, matchedSize) : null;
                                if (pair != null) {
                                    formatSizes.add(pair);
                                }
                            }
                            Map formatToProfileMap = ma.v_2.h(formatSizes);
                            // The format-to-size pairs, when any exist, go into the result
                            // together with the supported dynamic ranges.
                            result = formatToProfileMap.isEmpty() ? new e0.q() : new e0.q(formatToProfileMap, supportedDynamicRanges);
                        }
                    }
                }
                return result;
            }
            // workDatabase.l() sits in finally, so it runs even when g3.f_2.a throws. o() runs
            // only after that call returns normally.
            case 7: {
                Y2.v_2 workManager = (Y2.v_2) target;
                UUID id = (UUID) argument;
                u2.t_2 workDatabase = workManager.c;
                workDatabase.b();
                try {
                    String workSpecId = id.toString();
                    g3.f_2.a(workManager, workSpecId);
                    workDatabase.o();
                } finally {
                    workDatabase.l();
                }
                // Y2.i_2.b is reached only when the try block completes, and it receives the
                // manager's b, c and e fields.
                Y2.i_2.b(workManager.b, workManager.c, workManager.e);
                return la.p_2.a;
            }
            case 8:
                return ((app.notification.NotificationJournal) target).clearNotification((Integer) argument);
            // A null session ID throws IllegalStateException before any check. Otherwise the owner
            // is activated only when userId is positive, the auth epoch is zero or more and the
            // session ID matches SESSION_ID_PATTERN. In every other case false is returned, for
            // example for userId 0.
            case 9: {
                Context context = (Context) target;
                OwnerIdentity owner = (OwnerIdentity) argument;
                long userId = owner.userId;
                long loginGeneration = owner.authEpoch;
                String sessionId = (String) owner.authSessionId;
                if (sessionId == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return userId > 0L && loginGeneration >= 0L && NotificationJournal.SESSION_ID_PATTERN.matches(sessionId)
                        ? NotificationJournal.activateOwner(context, new OwnerInput(userId, loginGeneration, sessionId))
                        : false;
            }
            // Cancels the runtime notification for an event. The policy is evaluated first, and
            // only a verdict other than OWNER_MISMATCH reaches the journal. The journal's outcome
            // then chooses the status string and flag passed to buildOutcome.
            case 10: {
                Context context = (Context) target;
                NotificationEvent event = (NotificationEvent) argument;
                Set fieldNames = NotifyHelper.eventFieldNames;
                OwnerIdentity owner = event.owner;
                String sessionId = (String) owner.authSessionId;
                String ownerAlias;
                if (sessionId == null) {
                    ownerAlias = null;
                } else {
                    ownerAlias = NotificationJournal.ownerAliasFor(context, sessionId, owner.userId, owner.authEpoch);
                }
                // The policy runs in CANCEL mode. existingOwnerAlias is the resolved alias only
                // when ownerExists confirms it, and null otherwise, including when the event has
                // no session ID.
                WriteMode writeMode = WriteMode.CANCEL;
                String existingOwnerAlias;
                if (ownerAlias != null) {
                    if (NotificationJournal.ownerExists(context, ownerAlias)) {
                        existingOwnerAlias = ownerAlias;
                    } else {
                        existingOwnerAlias = null;
                    }
                } else {
                    existingOwnerAlias = null;
                }
                Long expiresAt = event.expiresAtMs;
                // expired is true once the event's expiry is at or before the current time in
                // milliseconds.
                boolean expired = expiresAt != null && expiresAt <= System.currentTimeMillis();
                // Foreground state and the visible target are read in two separate lock sections,
                // so they can reflect different moments.
                Object lock = NotifyHelper.lock;
                boolean enabled;
                synchronized (lock) {
                    enabled = NotifyHelper.appForeground;
                }
                NotificationPolicyTarget pendingTarget;
                synchronized (lock) {
                    NotificationTarget pendingStore = NotifyHelper.visibleTarget;
                    pendingTarget = pendingStore != null ? pendingStore.toKey() : null;
                }
                Map outcome;
                // Only OWNER_MISMATCH short-circuits here. Any other policy reason, including one
                // caused by expiry, still goes to the journal.
                if (NotificationPolicy.evaluate(new NotificationPolicyInput(writeMode, ownerAlias, existingOwnerAlias,
                        expired, enabled, null, pendingTarget)).reason == NotificationPolicyReason.OWNER_MISMATCH) {
                    outcome = NotifyHelper.buildOutcome("staleOwner", false);
                } else {
                    DeliveryAction operation = DeliveryAction.CANCEL;
                    int keyHash = NotificationKeysKt.notificationIdFor(event.notificationKey);
                    Long journalExpiresAt = event.expiresAtMs;
                    // An event that reaches the journal with no expiry throws here, even though a
                    // null expiry counted as not expired above.
                    if (journalExpiresAt == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    JournalResult result = NotificationJournal.admitRuntimeNotification(context, event, operation, keyHash,
                            journalExpiresAt.longValue());
                    JournalOutcome journalOutcome = result.outcome;
                    RuntimeNotificationJournalTicket ticket = result.ticket;
                    // PRESENT and RECORDED report retryable, with the ticket's presence as the
                    // flag. CANCEL dismisses through the event's route and completes the journal
                    // entry. Every other listed outcome maps one to one onto a status string.
                    switch (journalOutcome) {
                        case PRESENT:
                        case RECORDED:
                            outcome = NotifyHelper.buildOutcome("retryable", ticket != null);
                            break;
                        case CANCEL: {
                            if (ticket == null) {
                                outcome = NotifyHelper.buildOutcome("retryable", true);
                                break;
                            }
                            // A missing ticket, a false dismiss result or any Throwable from
                            // dismiss all leave the status retryable with true, and the journal
                            // entry is not completed.
                            boolean cancelled = false;
                            try {
                                cancelled = NotifyHelper.routeFor(event).dismiss(context, ticket);
                            } catch (Throwable e) {
                                Log.e("QlNotificationRuntime", "notification runtime cancellation failed", e);
                            }
                            if (!cancelled) {
                                outcome = NotifyHelper.buildOutcome("retryable", true);
                                break;
                            }
                            Set journalFields = NotificationJournal.authFields;
                            // The reference copies the ticket's aliases, revision and notification
                            // ID. The status is cancelled only when completeRuntimeNotification
                            // returns true, and retryable otherwise.
                            RuntimeNotificationJournalReference retryRef = new RuntimeNotificationJournalReference(ticket.ownerAlias,
                                    ticket.journalEventAlias, ticket.notificationKeyAlias, ticket.presentationRevision,
                                    ticket.notificationId);
                            outcome = NotifyHelper.buildOutcome(NotificationJournal.completeRuntimeNotification(context, retryRef, "cancel",
                                    ma.y_2.f("cancelPending"), "cancelled", "cancelled") ? "cancelled" : "retryable", true);
                            break;
                        }
                        case DUPLICATE:
                            outcome = NotifyHelper.buildOutcome("notPresented", true);
                            break;
                        case SUPERSEDED:
                            outcome = NotifyHelper.buildOutcome("superseded", true);
                            break;
                        case EXPIRED:
                            outcome = NotifyHelper.buildOutcome("expired", true);
                            break;
                        case STALE_OWNER:
                            outcome = NotifyHelper.buildOutcome("staleOwner", false);
                            break;
                        case RETRYABLE:
                            outcome = NotifyHelper.buildOutcome("retryable", false);
                            break;
                        default:
                            throw new B0.j();
                    }
                }
                return outcome;
            }
            // The argument's b() runs first and its return value is passed to success. If b()
            // throws, success is never called.
            case 11:
                ((V9.r_2) target).success(((za.a_2) argument).b());
                return la.p_2.a;
            case 12: {
                Context context = (Context) target;
                CancellationTicketInput cancellationTicketInput = (CancellationTicketInput) argument;
                Boolean recorded;
                // Under identityLock the key check, event key and clock are read, then journal
                // task 3 handles the cancellation ticket. The task's result is returned as a
                // Boolean.
                synchronized (NotificationJournal.identityLock) {
                    String keyCheck = NotificationJournal.keyCheckOrReset(context);
                    String eventKey = NotificationJournal.eventKey(cancellationTicketInput.ownerAlias, cancellationTicketInput.eventId);
                    long now = System.currentTimeMillis();
                    recorded = (Boolean) NotificationJournal.withJournal(context, keyCheck, true,
                            new NotificationJournalTask(3, now, cancellationTicketInput, eventKey));
                }
                return recorded;
            }
            case 13:
                return loadSnapshot();
            case 14:
                return loadStatusMap();
            // Unlike opcode 9, this passes the OwnerInput straight to activateOwner with no range
            // or pattern checks here.
            case 15: {
                Context context = (Context) target;
                OwnerInput owner = (OwnerInput) argument;
                return NotificationJournal.activateOwner(context, owner);
            }
            case 16:
                return claimOpenedEvent();
            // Adds the output format as a new muxer track and returns its index. The index is read
            // from muxer.f and the counter then bumped, so successive tracks get 0, 1, 2 in call
            // order.
            case 17: {
                C.c_2 muxerWrapper = (C.c_2) target;
                MediaFormat outputFormat = (MediaFormat) argument;
                m.d1_2 muxerState = (m.d1_2) muxerWrapper.b;
                q2.f_2 muxer = (q2.f_2) muxerState.d;
                P6_2.p(!muxerState.a);
                int trackIndex;
                try {
                    if (false) {
                        throw (q2.h_2) null;
                    }
                    // -3.4028235E38F is the negative of Float.MAX_VALUE and is passed as the
                    // fallback. A read equal to it writes no capture-rate entry.
                    float captureRate = e1.a_2.j(outputFormat, "capture-rate", -3.4028235E38F);
                    if (captureRate != -3.4028235E38F) {
                        String metadataTag = e1.E_2.a;
                        // Capture rate is stored as the big-endian bytes of the float.
                        int floatBits = Float.floatToIntBits(captureRate);
                        // For 30.0f the bits are 0x41F00000, which gives the bytes 0x41, 0xF0,
                        // 0x00 and 0x00.
                        byte[] captureRateBytes = {(byte) (floatBits >> 24), (byte) (floatBits >> 16),
                                (byte) (floatBits >> 8), (byte) floatBits};
                        muxer.b(new f1.a_2("com.android.capture.fps", captureRateBytes, 0, 23));
                    }
                    b1.o_2 trackFormat = e1.a_2.d(outputFormat);
                    q2.g_2 trackList = muxer.c;
                    trackIndex = muxer.f;
                    muxer.f = trackIndex + 1;
                    q2.i_2 track = new q2.i_2(trackIndex, trackFormat);
                    ArrayList tracks = trackList.c;
                    tracks.add(track);
                    // The track list is re-sorted with B1.c_2(17) after each add, so its order can
                    // differ from index order.
                    Collections.sort(tracks, new B1.c_2(17));
                    muxer.d.add(track);
                } catch (q2.h_2 e) {
                    throw new RuntimeException(e);
                }
                return trackIndex;
            }
            // Returns true only on API 33 or later, when the camera reports a non-empty
            // SCALER_AVAILABLE_STREAM_USE_CASES array and every config's use case is in it. An
            // empty config list then passes. Below 33, or with a null or empty array, the result
            // is false.
            case 18: {
                s.Q_2 session = (s.Q_2) target;
                List configs = (List) argument;
                N.h_2 versionCheck = y.f_2.a;
                A.s_2 metadata = session.a;
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] supportedStreamUseCases = (long[]) ((g0_2) metadata).c(key);
                    if (supportedStreamUseCases != null && supportedStreamUseCases.length != 0) {
                        HashSet useCases = new HashSet<>();
                        for (long useCase : supportedStreamUseCases) {
                            useCases.add(useCase);
                        }
                        for (Object config : configs) {
                            if (!useCases.contains(((N.a1_2) config).c.a())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
            // Among the AE target fps ranges, picks one whose upper bound is 30 after scaling,
            // preferring the lowest lower bound. Ties keep the first range seen because the
            // comparison is strict. Returns null if the key is absent, the array is empty or no
            // range tops out at 30.
            default: {
                A.s_2 cameraMetadata = (A.s_2) target;
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                Range[] originalAeFpsRanges = (Range[]) ((g0_2) cameraMetadata).c(key);
                Range best = null;
                if (originalAeFpsRanges != null && originalAeFpsRanges.length != 0) {
                    for (Range range : originalAeFpsRanges) {
                        Integer roundedUpper = (Integer) range.getUpper();
                        Integer roundedLower = (Integer) range.getLower();
                        // Some devices report fps ranges scaled by 1000.
                        if (((Number) range.getUpper()).intValue() >= 1000) {
                            // Each bound is divided on its own, so [15000, 30000] becomes [15, 30]
                            // while [900, 30000] becomes [900, 30].
                            roundedUpper = ((Number) range.getUpper()).intValue() / 1000;
                        }
                        if (((Number) range.getLower()).intValue() >= 1000) {
                            roundedLower = ((Number) range.getLower()).intValue() / 1000;
                        }
                        Range rounded = new Range<>(roundedLower, roundedUpper);
                        Integer upper = (Integer) rounded.getUpper();
                        // For example, ranges [15000, 30000], [30, 30] and [7, 30] become [15,
                        // 30], [30, 30] and [7, 30], and [7, 30] wins because it has the smallest
                        // lower bound.
                        if (upper != null && upper.intValue() == 30 && (best == null
                                || ((Number) rounded.getLower()).intValue() < ((Number) best.getLower()).intValue())) {
                            best = rounded;
                        }
                    }
                }
                return best;
            }
        }
    }
}
