/*
 * Handles a dismissed push notification: b() classifies the message with
 * RemoteNotificationRegistry.resolveInteraction and branches on the outcome. A TRACKED dismissal
 * is resolved again after PushStateStore.clearAllOrPending runs. Its receipt is then added to the
 * ordinary dismiss outbox kept in push preferences, all under PushStateStore.receiptLock, and only
 * a successful capture leads on to reconciliation and lifecycle cleanup. COMPATIBILITY dismissals
 * go through handleRemoteRtcPush, UNTRACKED ones only clear the lifecycle binding, and REJECTED
 * ones return false. The Boolean result reports whether the dismissal was handled.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

import callbacks.DismissCallback;
import filters.ExpiryFilter;

/**
 * Captures the context, message, intent and event time so b() can later run the dismissal as a
 * za.a_2 task.
 */
public final class PushDismissTask implements za.a_2 {
    public final Context context;
    public final MPPushMsg pushMsg;
    public final Intent intent;
    /**
     * Event time passed to both resolveInteraction calls; the outbox step uses its own clock
     * reading, captureTime.
     */
    public final long timestampMs;

    public PushDismissTask(Context context, MPPushMsg pushMsg, Intent intent, long timestampMs) {
        this.context = context;
        this.pushMsg = pushMsg;
        this.intent = intent;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object b() {
        Context c = this.context;
        MPPushMsg p = this.pushMsg;
        Intent intent = this.intent;
        long now = this.timestampMs;
        // A null intent yields a null data Uri rather than an exception.
        Uri data = intent != null ? intent.getData() : null;
        NotificationChoice dismissKind = NotificationChoice.DISMISSED;
        // This first resolution only chooses the branch; the TRACKED path resolves again after
        // reconciliation.
        InteractionOutcome dismissOutcome = RemoteNotificationRegistry.resolveInteraction(c, p, data, dismissKind, now).outcome;
        switch (dismissOutcome) {
            case TRACKED:
                String instanceId = PushStateStore.instanceId;
                // Reconciliation runs before the second resolution; a false result is only logged
                // and the dismissal goes on.
                if (!PushStateStore.clearAllOrPending(c)) {
                    Log.w("QlPush", "event=push-ordinary-dismiss-pre-reconciliation-deferred");
                }
                // The message is resolved again because reconciliation may have changed stored
                // state; any outcome other than TRACKED now drops the receipt, and the method
                // returns false.
                InteractionResult result = RemoteNotificationRegistry.resolveInteraction(c, p, intent != null ? intent.getData() : null, dismissKind, now);
                if (!(result.outcome == InteractionOutcome.TRACKED)) {
                    result = null;
                }
                RemoteOrdinaryLifecycleReceipt ordinaryReceipt = result != null ? result.receipt : null;
                if (ordinaryReceipt != null) {
                    boolean captured = false;
                    // The whole read-modify-write of the three preference entries happens under
                    // receiptLock; any Throwable inside is logged and leaves captured false.
                    synchronized (PushStateStore.receiptLock) {
                        try {
                            // Goes on only if the receipt is still a dismissal and PushStateStore
                            // still treats it as live; otherwise captured stays false.
                            if (ordinaryReceipt.kind == dismissKind && PushStateStore.isLiveOrdinaryReceipt(ordinaryReceipt)) {
                                SharedPreferences prefs = PushStateStore.getPushPrefs(c);
                                // No queue or outbox is read unless recoverPreimage returns true.
                                if (PushStateStore.recoverPreimage(prefs)) {
                                    long captureTime = System.currentTimeMillis();
                                    ParsedOpenedQueue openedQueue = PushStateStore.parseOpenedQueue(prefs.getString("pendingOpened", null));
                                    ParsedOpenedReceiptOutbox rtcOutbox = PushStateStore.parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                                    ParsedDismissOutbox dismissOutbox = PushStateStore.parseDismissOutbox(prefs.getString("remoteOrdinaryDismissReceiptOutboxV1", null));
                                    // Corruption in either the opened queue or the RTC opened
                                    // outbox stops the capture with captured false.
                                    if (!openedQueue.corrupted && !rtcOutbox.corrupted) {
                                        // The dismiss entries are passed to ma.p_2.l with an
                                        // ExpiryFilter built from captureTime before they are
                                        // searched or counted below.
                                        ma.p_2.l(dismissOutbox.entries, new ExpiryFilter(captureTime, 4));
                                        ArrayList rtcEntries = rtcOutbox.entries;
                                        // Gathers the opened event id of each pending RTC opened
                                        // receipt.
                                        ArrayList openedEventIds = new ArrayList(ma.l_2.i(rtcEntries, 10));
                                        Iterator entryIterator = rtcEntries.iterator();
                                        while (entryIterator.hasNext()) {
                                            openedEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) entryIterator.next()).openedEventId);
                                        }
                                        Set openedEventIdSet = ma.j.O(openedEventIds);
                                        String filterInstanceId = PushStateStore.instanceId;
                                        // liveOpened is built from the opened queue, captureTime
                                        // and those ids; it is checked below and is also what
                                        // persistDismissOutbox writes back.
                                        JSONArray liveOpened = PushStateStore.buildLiveOpened(openedQueue.queue, captureTime, openedEventIdSet);
                                        // Every pending RTC opened receipt must match exactly one live opened entry.
                                        boolean consistent = true;
                                        // An empty id set skips the loop and counts as consistent.
                                        // Example: with ids {a, b}, where a occurs once in
                                        // liveOpened and b twice, consistent turns false at b.
                                        if (!openedEventIdSet.isEmpty()) {
                                            Iterator eventIdIterator = openedEventIdSet.iterator();
                                            while (eventIdIterator.hasNext()) {
                                                String eventId = (String) eventIdIterator.next();
                                                String countInstanceId = PushStateStore.instanceId;
                                                if (PushStateStore.countEventId(liveOpened, eventId) != 1) {
                                                    consistent = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (consistent) {
                                            String parseInstanceId = PushStateStore.instanceId;
                                            // A null result from parsing liveOpened stops the
                                            // capture with captured false.
                                            ArrayList lifecycleEntries = PushStateStore.parseOrdinaryLifecycleOutbox(liveOpened);
                                            if (lifecycleEntries != null) {
                                                // A receipt that was already clicked is not captured as dismissed.
                                                boolean clicked = false;
                                                if (!lifecycleEntries.isEmpty()) {
                                                    Iterator lifecycleIterator = lifecycleEntries.iterator();
                                                    while (lifecycleIterator.hasNext()) {
                                                        RemoteOrdinaryClickReceiptEntry remoteOrdinaryClickReceiptEntry = (RemoteOrdinaryClickReceiptEntry) lifecycleIterator.next();
                                                        String matchInstanceId = PushStateStore.instanceId;
                                                        // Receipts are matched by ordinaryReceiptKey, not by
                                                        // object identity.
                                                        if (Intrinsics.areEqual(PushStateStore.ordinaryReceiptKey(remoteOrdinaryClickReceiptEntry.receipt), PushStateStore.ordinaryReceiptKey(ordinaryReceipt))) {
                                                            clicked = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!clicked) {
                                                    ArrayList dismissEntries = dismissOutbox.entries;
                                                    Iterator outboxIterator = dismissEntries.iterator();
                                                    // The single outbox entry with the same key, or null when there is none or more than one.
                                                    RemoteOrdinaryLifecycleReceipt existing = null;
                                                    boolean found = false;
                                                    // Example: with outbox keys [k, x] and target k,
                                                    // existing is the k entry; with [k, k], the second
                                                    // match resets existing to null, so the receipt is
                                                    // appended again; with [x], existing ends null.
                                                    while (true) {
                                                        if (outboxIterator.hasNext()) {
                                                            Object next = outboxIterator.next();
                                                            RemoteOrdinaryLifecycleReceipt candidate = (RemoteOrdinaryLifecycleReceipt) next;
                                                            String searchInstanceId = PushStateStore.instanceId;
                                                            if (Intrinsics.areEqual(PushStateStore.ordinaryReceiptKey(candidate), PushStateStore.ordinaryReceiptKey(ordinaryReceipt))) {
                                                                if (found) {
                                                                    existing = null;
                                                                    break;
                                                                } else {
                                                                    existing = (RemoteOrdinaryLifecycleReceipt) next;
                                                                    found = true;
                                                                }
                                                            }
                                                        } else {
                                                            if (!found) {
                                                                existing = null;
                                                            }
                                                            break;
                                                        }
                                                    }
                                                    // An entry already queued counts as captured without
                                                    // any preference write; otherwise the receipt is
                                                    // appended only while fewer than 16 entries are
                                                    // present, so with 16 the capture fails and the
                                                    // method returns false.
                                                    if (existing != null) {
                                                        captured = true;
                                                    } else if (dismissEntries.size() >= 16) {
                                                        Log.w("QlPush", "remote ordinary dismiss outbox full");
                                                    } else {
                                                        dismissEntries.add(ordinaryReceipt);
                                                        String persistInstanceId = PushStateStore.instanceId;
                                                        // captured takes the return value of
                                                        // persistDismissOutbox, so a failed write also ends
                                                        // in false.
                                                        captured = PushStateStore.persistDismissOutbox(prefs, liveOpened, dismissEntries);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            Log.e("QlPush", "remote ordinary dismiss capture failed type=" + t.getClass().getSimpleName());
                        }
                    }
                    // The steps below run outside receiptLock and only once the receipt is in the
                    // outbox.
                    if (!captured) {
                        return Boolean.FALSE;
                    }
                    String retireInstanceId = PushStateStore.instanceId;
                    // A failure here or in handleLifecycleBinding is only logged; the result stays
                    // TRUE because the dismissal is already in the outbox.
                    if (!PushStateStore.clearAllOrPending(c)) {
                        Log.w("QlPush", "event=push-ordinary-dismiss-reconciliation-deferred");
                    }
                    if (!RemoteNotificationRegistry.handleLifecycleBinding(c, p, ordinaryReceipt.binding)) {
                        Log.w("QlPush", "event=push-ordinary-dismiss-tracking-cleanup-deferred");
                    }
                    return Boolean.TRUE;
                }
                // Reached when the second resolution is not TRACKED or carries no receipt.
                return Boolean.FALSE;
            case COMPATIBILITY:
                // The result comes straight from handleRemoteRtcPush, called with a
                // DismissCallback built with 16.
                return Boolean.valueOf(RemoteNotificationRegistry.handleRemoteRtcPush(c, p, new DismissCallback(16)));
            case UNTRACKED:
                // Untracked dismissals clear the lifecycle binding with a null receipt binding and
                // report TRUE even when cleanup is deferred.
                if (!RemoteNotificationRegistry.handleLifecycleBinding(c, p, null)) {
                    Log.w("QlPush", "event=push-untracked-dismiss-cleanup-deferred");
                }
                return Boolean.TRUE;
            case REJECTED:
                return Boolean.FALSE;
            default:
                throw new B0.j();
        }
    }

}
