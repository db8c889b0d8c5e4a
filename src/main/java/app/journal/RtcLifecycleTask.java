/*
 * Handles remote notification lifecycle requests for an owner string passed to a(). Mode 0 records
 * a choice on an RTC notification under RtcRegistry.lock and reports an RtcCancelOutcome. It
 * parses the stored registry, prunes expired receipts, then turns the matching tracked record into
 * a receipt, drops an untracked compatibility record, or reuses an existing receipt. A captured
 * receipt is reconciled after the lock is released. Mode 1 checks under
 * RemoteNotificationRegistry.LOCK whether an ordinary push notification's stored slot accepts a
 * lifecycle binding, returning true or false.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.alipay.pushsdk.data.MPPushMsg;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import na.f_2;
import za.l_2;

public final class RtcLifecycleTask implements l_2 {
    /**
     * 0 from the RTC constructor, 1 from the push constructor; a() treats every value other than 0
     * like 1.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds a RemoteRtcNotificationIdentity in mode 0 and an MPPushMsg in mode 1; a() casts it
     * back by mode.
     */
    public final Object identity;
    /**
     * Holds a NotificationChoice in mode 0 and an f_2 value in mode 1.
     */
    public final Serializable request;
    /**
     * Holds an optional l_2 callback in mode 0 and a RemoteOrdinaryLifecycleBinding in mode 1.
     */
    public final Object callback;
    /**
     * In mode 0, the time checked against the record window and stored as the receipt's capture
     * time; in mode 1, a time that must be positive and before an existing handoff's expiry.
     */
    public final long deadline;

    public RtcLifecycleTask(Context context, RemoteRtcNotificationIdentity identity, NotificationChoice kind, long expectedExpiresAt, l_2 callback) {
        this.mode = 0;
        this.context = context;
        this.identity = identity;
        this.request = kind;
        this.deadline = expectedExpiresAt;
        this.callback = callback;
    }

    public RtcLifecycleTask(Context context, MPPushMsg push, f_2 event, RemoteOrdinaryLifecycleBinding binding, long deadline) {
        this.mode = 1;
        this.context = context;
        this.identity = push;
        this.request = event;
        this.callback = binding;
        this.deadline = deadline;
    }

    @Override
    public final Object a(Object v) {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                RemoteRtcNotificationIdentity rtcNotificationIdentity = (RemoteRtcNotificationIdentity) this.identity;
                NotificationChoice notificationChoice = (NotificationChoice) this.request;
                long j = this.deadline;
                l_2 actionCallback = (l_2) this.callback;
                String str = (String) v;
                Intrinsics.checkNotNullParameter(str, "owner");
                long now = System.currentTimeMillis();
                // The clock is clamped to at least 1 so nowMs stays positive even when the system
                // clock reads the epoch or earlier.
                long nowMs = now < 1L ? 1L : now;
                // j must be positive and at most five minutes past now: with nowMs 1,000,000, j
                // 1,300,000 is accepted and 1,300,001 answers UNAVAILABLE.
                if (j <= 0L || j > 300000L + nowMs) {
                    return RtcCancelOutcome.UNAVAILABLE;
                }
                // A callback is only accepted together with a click.
                if (actionCallback != null && notificationChoice != NotificationChoice.CLICKED) {
                    return RtcCancelOutcome.UNAVAILABLE;
                }
                RemoteRtcNotificationAliases aliases;
                // Alias derivation failures are logged and reported as UNAVAILABLE rather than
                // thrown to the caller.
                try {
                    Set<String> set = NotificationJournal.authFields;
                    aliases = NotificationJournal.remoteRtcIdentity(context, str, rtcNotificationIdentity.eventId, rtcNotificationIdentity.notificationKey);
                } catch (Exception e) {
                    Log.e("QlPush", "remote RTC lifecycle alias failed", e);
                    return RtcCancelOutcome.UNAVAILABLE;
                }
                RtcCancelOutcome rtcCancelOutcome;
                Receipt coordinatorReceipt = null;
                boolean deferOpenedOutboxReplay = false;
                synchronized (RtcRegistry.lock) {
                    SharedPreferences sharedPreferences = RtcRegistry.getPreferences(context);
                    // A missing registry string is passed as null; corrupt data, or a journal
                    // written under another key fingerprint, stops the request before any write.
                    ParsedJournal parsedJournal = RtcRegistry.parseRegistry(sharedPreferences.getString("rtcRegistryV1", null), aliases.keyFingerprint);
                    if (parsedJournal.corrupted || parsedJournal.keyMismatch) {
                        return RtcCancelOutcome.UNAVAILABLE;
                    }
                    // ensureOwner must succeed before any receipt or record is used.
                    if (!RtcRegistry.ensureOwner(sharedPreferences, aliases.keyFingerprint, parsedJournal)) {
                        return RtcCancelOutcome.UNAVAILABLE;
                    }
                    // Receipts expiring at or before nowMs are removed only from the in-memory
                    // lists; the removal is persisted only on the branches below that call
                    // saveRegistry.
                    List<Receipt> expired = new ArrayList<>();
                    for (Object element : parsedJournal.receipts) {
                        Receipt it = (Receipt) element;
                        if (it.expiresAtMs <= nowMs) {
                            expired.add(it);
                        }
                    }
                    parsedJournal.receipts.removeAll(ma.j.O(expired));
                    // Receipts matching owner, event and notification-key aliases: more than one
                    // is ambiguous and answers UNAVAILABLE, exactly one takes the receipt path,
                    // and none leads to a search for a live record.
                    List<Receipt> duplicateReceipts = new ArrayList<>();
                    for (Object element : parsedJournal.receipts) {
                        Receipt it2 = (Receipt) element;
                        if (Intrinsics.areEqual(it2.ownerAlias, aliases.ownerAlias) && Intrinsics.areEqual(it2.eventAlias, aliases.eventAlias) && Intrinsics.areEqual(it2.notificationKeyAlias, aliases.notificationKeyAlias)) {
                            duplicateReceipts.add(it2);
                        }
                    }
                    if (duplicateReceipts.size() > 1) {
                        return RtcCancelOutcome.UNAVAILABLE;
                    }
                    Receipt receipt2 = duplicateReceipts.size() == 1 ? duplicateReceipts.get(0) : null;
                    if (receipt2 == null) {
                        NotificationRecord record = null;
                        // The first record for this owner and notification key is taken; its event
                        // alias is compared afterwards.
                        for (Object element : parsedJournal.records) {
                            NotificationRecord candidate = (NotificationRecord) element;
                            if (Intrinsics.areEqual(candidate.ownerAlias, aliases.ownerAlias) && Intrinsics.areEqual(candidate.notificationKeyAlias, aliases.notificationKeyAlias)) {
                                record = candidate;
                                break;
                            }
                        }
                        if (record == null) {
                            // With no record, the pruned receipt list is saved only when something
                            // expired, and the answer is NOT_TRACKED.
                            if (!expired.isEmpty()) {
                                RtcRegistry.saveRegistry(sharedPreferences, aliases.keyFingerprint, parsedJournal.records, parsedJournal.terminals, parsedJournal.receipts, parsedJournal.teardowns);
                            }
                            rtcCancelOutcome = RtcCancelOutcome.NOT_TRACKED;
                        } else if (!Intrinsics.areEqual(record.eventAlias, aliases.eventAlias)) {
                            rtcCancelOutcome = RtcCancelOutcome.SUPERSEDED;
                        } else {
                            boolean terminated = false;
                            // A terminal entry for the same three aliases means the event has
                            // already ended, which also answers SUPERSEDED.
                            for (Object element : parsedJournal.terminals) {
                                TerminalRecord it3 = (TerminalRecord) element;
                                if (Intrinsics.areEqual(it3.ownerAlias, aliases.ownerAlias) && Intrinsics.areEqual(it3.eventAlias, aliases.eventAlias) && Intrinsics.areEqual(it3.notificationKeyAlias, aliases.notificationKeyAlias)) {
                                    terminated = true;
                                    break;
                                }
                            }
                            if (terminated) {
                                rtcCancelOutcome = RtcCancelOutcome.SUPERSEDED;
                            } else if (j >= record.createdAtMs && j < record.expiresAtMs) {
                                String authorizationOwnerAlias = record.journalOwnerAlias;
                                String authorizationEventAlias = record.journalEventAlias;
                                Long authorizationRevision = record.presentationRevision;
                                Long authorizationExpiry = record.journalExpiresAtMs;
                                if (RtcRegistry.isBlocked(parsedJournal, record.ownerAlias, authorizationOwnerAlias)) {
                                    rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                } else {
                                    RecoveryScope scope = record.mode;
                                    // TRACKED records need all four journal authorization fields
                                    // and fewer than 128 stored receipts; every other
                                    // non-compatibility case answers UNAVAILABLE.
                                    if (scope != RecoveryScope.COMPATIBILITY && scope != RecoveryScope.LEGACY_COMPATIBILITY) {
                                        if (scope == RecoveryScope.TRACKED && authorizationOwnerAlias != null && authorizationEventAlias != null && authorizationRevision != null && authorizationExpiry != null && parsedJournal.receipts.size() < 128) {
                                            long revisionValue = authorizationRevision;
                                            // The receipt expires at the earlier of one day after
                                            // j and the journal expiry: j 1,000,000 with journal
                                            // expiry 50,000,000 gives 50,000,000, and with
                                            // 200,000,000 it gives 87,400,000.
                                            long bounded = Math.min(j + 86400000L, authorizationExpiry.longValue());
                                            RemoteRtcOpenedReceiptRecovery recovery = new RemoteRtcOpenedReceiptRecovery(aliases.keyFingerprint, aliases.ownerAlias, aliases.eventAlias, aliases.notificationKeyAlias, authorizationOwnerAlias, authorizationEventAlias, revisionValue, j, bounded);
                                            // publishReceipt runs before the registry changes, so
                                            // when it fails the record stays in place and nothing
                                            // is saved.
                                            if (!RtcRegistry.publishReceipt(actionCallback, recovery)) {
                                                rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                            } else {
                                                Receipt receipt3 = new Receipt(aliases.ownerAlias, aliases.eventAlias, aliases.notificationKeyAlias, authorizationOwnerAlias, authorizationEventAlias, revisionValue, notificationChoice, j, bounded);
                                                // The record is replaced by a receipt carrying the
                                                // choice and the bounded expiry, then the whole
                                                // registry is saved; a failed save answers
                                                // UNAVAILABLE.
                                                parsedJournal.records.remove(record);
                                                parsedJournal.receipts.add(receipt3);
                                                if (!RtcRegistry.saveRegistry(sharedPreferences, aliases.keyFingerprint, parsedJournal.records, parsedJournal.terminals, parsedJournal.receipts, parsedJournal.teardowns)) {
                                                    rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                                } else {
                                                    rtcCancelOutcome = RtcCancelOutcome.CAPTURED;
                                                    coordinatorReceipt = receipt3;
                                                    // With a callback (only possible on a click), the
                                                    // reconciliation after the lock is skipped;
                                                    // otherwise the new receipt is reconciled there.
                                                    deferOpenedOutboxReplay = notificationChoice == NotificationChoice.CLICKED && actionCallback != null;
                                                }
                                            }
                                        } else {
                                            rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                        }
                                    } else if (authorizationOwnerAlias == null && authorizationEventAlias == null && authorizationRevision == null && authorizationExpiry == null) {
                                        if (!RtcRegistry.publishReceipt(actionCallback, null)) {
                                            rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                        } else {
                                            parsedJournal.records.remove(record);
                                            rtcCancelOutcome = RtcRegistry.saveRegistry(sharedPreferences, aliases.keyFingerprint, parsedJournal.records, parsedJournal.terminals, parsedJournal.receipts, parsedJournal.teardowns) ? RtcCancelOutcome.UNTRACKED : RtcCancelOutcome.UNAVAILABLE;
                                        }
                                    } else {
                                        rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                                    }
                                }
                            } else {
                                rtcCancelOutcome = RtcCancelOutcome.SUPERSEDED;
                            }
                        }
                    } else {
                        Receipt receipt4 = receipt2;
                        // On the receipt path, isBlocked is checked against the receipt's own
                        // owner and journal owner aliases.
                        if (RtcRegistry.isBlocked(parsedJournal, receipt4.ownerAlias, receipt4.journalOwnerAlias)) {
                            rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                        } else if (!expired.isEmpty() && !RtcRegistry.saveRegistry(sharedPreferences, aliases.keyFingerprint, parsedJournal.records, parsedJournal.terminals, parsedJournal.receipts, parsedJournal.teardowns)) {
                            rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                        } else if (receipt4.kind != notificationChoice) {
                            rtcCancelOutcome = RtcCancelOutcome.SUPERSEDED;
                        } else if (actionCallback != null) {
                            // Recovery data is rebuilt from the stored receipt rather than the
                            // current request, so the callback sees the original capture time and
                            // expiry.
                            RemoteRtcOpenedReceiptRecovery recovery2 = new RemoteRtcOpenedReceiptRecovery(aliases.keyFingerprint, receipt4.ownerAlias, receipt4.eventAlias, receipt4.notificationKeyAlias, receipt4.journalOwnerAlias, receipt4.journalEventAlias, receipt4.presentationRevision, receipt4.capturedAtMs, receipt4.expiresAtMs);
                            if (!RtcRegistry.publishReceipt(actionCallback, recovery2)) {
                                rtcCancelOutcome = RtcCancelOutcome.UNAVAILABLE;
                            } else {
                                rtcCancelOutcome = RtcCancelOutcome.CAPTURED;
                                coordinatorReceipt = receipt4;
                                deferOpenedOutboxReplay = true;
                            }
                        } else {
                            // Without a callback, the existing receipt counts as CAPTURED again
                            // and is reconciled after the lock.
                            rtcCancelOutcome = RtcCancelOutcome.CAPTURED;
                            coordinatorReceipt = receipt4;
                        }
                    }
                }
                // Reconciliation runs after the lock is released; a failure only logs a warning
                // and the computed outcome is returned unchanged.
                if (coordinatorReceipt != null && !deferOpenedOutboxReplay) {
                    Ja.e_2 coordinatorPattern = RtcRegistry.rtcCoordinatorPattern;
                    if (!RtcRegistry.reconcileReceipt(context, aliases.keyFingerprint, coordinatorReceipt)) {
                        Log.w("QlPush", "remote RTC lifecycle receipt reconciliation deferred");
                    }
                }
                return rtcCancelOutcome;
            }
            default: {
                Context context2 = this.context;
                MPPushMsg push = (MPPushMsg) this.identity;
                f_2 event = (f_2) this.request;
                RemoteOrdinaryLifecycleBinding binding = (RemoteOrdinaryLifecycleBinding) this.callback;
                long j2 = this.deadline;
                String str5 = (String) v;
                Intrinsics.checkNotNullParameter(str5, "owner");
                synchronized (RemoteNotificationRegistry.LOCK) {
                    if (RemoteNotificationRegistry.registryBroken) return false;
                    SharedPreferences registry = RemoteNotificationRegistry.registryPrefs(context2);
                    // A failed legacy index migration answers false before any slot is read.
                    if (!RemoteNotificationRegistry.migrateLegacyIndex(registry)) return false;
                    String notificationId = String.valueOf(RemoteNotificationRegistry.notificationId(str5, RemoteNotificationRegistry.resolveMessageKey(push, event)));
                    String indexOwner = RemoteNotificationRegistry.ownerKey(str5);

                    // When parseRecord gives null for the stored lifecycle entry, the binding is
                    // refused.
                    SlotRecord existing = RemoteNotificationRegistry.parseRecord(registry.getString(RemoteNotificationRegistry.ordinaryLifecycleKey(indexOwner, notificationId), null));
                    if (existing == null) return false;
                    ReplacementHandoff handoff = existing.handoff;
                    // An existing handoff must pass isValidHandoff, and j2 must lie strictly
                    // between 0 and its expiry: with expiresAtMs 5,000, j2 4,999 passes and 5,000
                    // answers false.
                    if (handoff != null && (!NotificationRouting.isValidHandoff(handoff) || j2 <= 0L || j2 >= handoff.expiresAtMs)) return false;
                    // The entry must still match the slot index and accept the incoming binding
                    // before true is returned.
                    if (!RemoteNotificationRegistry.matchesSlot(registry, indexOwner, notificationId, existing)) return false;
                    if (!NotificationRouting.isAcceptableIncoming(existing, binding)) return false;
                    return true;
                }
            }
        }
    }
}
