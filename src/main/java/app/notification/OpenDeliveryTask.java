package app.notification;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Claims the head of the opened (mode 0) or dismissed (other modes) queue for the given owner. The
 * head is leased to the session for 60 seconds and returned as a map of the ClaimedEnvelope or
 * ClaimedNotification fields, which the channel's codec can carry; null means nothing can be
 * claimed now.
 */
public final class OpenDeliveryTask implements za.a_2 {
    public final Context context;
    public final DismissOwner owner;
    public final NotificationJournal journal;
    public final ChannelBinding binding;
    public final int mode;

    public OpenDeliveryTask(Context context, DismissOwner owner, NotificationJournal journal,
                            ChannelBinding binding, int mode) {
        this.context = context;
        this.owner = owner;
        this.journal = journal;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public Object b() {
        String ownerAlias = app.journal.NotificationJournal.ownerAliasFor(
                context, owner.authSessionId, owner.userId, owner.authEpoch);
        synchronized (journal.lock) {
            long now = ((Number) journal.clock.invoke()).longValue();
            LoadedState loaded = journal.loadState(now);
            StoreState state = loaded.state;
            if (mode == 0) {
                OpenedRecord head = state.opened.isEmpty() ? null : state.opened.get(0);
                // Only a pending head that belongs to this owner is handed out.
                if (head == null || !head.state.equals("pending") || !head.ownerAlias.equals(ownerAlias)) {
                    journal.persistIfChanged(loaded);
                    return null;
                }
                String leaseId = journal.generateUniqueId(16, new LinkedHashSet<>(), NotificationJournal.hex32Pattern);
                if (leaseId == null) return null;
                OpenedRecord leased = OpenedRecord.copyWithLease(head, "leased", leaseId, now, binding.leaseOwner);
                state.opened.set(0, leased);
                if (!journal.persistState(state)) return null;
                return claimed("envelopeId", leased.envelopeId, "leaseId", leaseId, "payload", leased.payload,
                        "ownerAlias", leased.ownerAlias, "eventAlias", leased.eventAlias,
                        "journalEventAlias", leased.journalEventAlias, "notificationKeyAlias", leased.notificationKeyAlias,
                        "presentationRevision", leased.presentationRevision, "capturedAtMs", leased.capturedAtMs);
            }
            DismissedRecord head = state.dismissed.isEmpty() ? null : state.dismissed.get(0);
            if (head == null || !head.state.equals("pending") || !head.ownerAlias.equals(ownerAlias)) {
                journal.persistIfChanged(loaded);
                return null;
            }
            String leaseId = journal.generateUniqueId(16, new LinkedHashSet<>(), NotificationJournal.hex32Pattern);
            if (leaseId == null) return null;
            DismissedRecord leased = DismissedRecord.copyWithLease(head, "leased", leaseId, now, binding.leaseOwner);
            state.dismissed.set(0, leased);
            if (!journal.persistState(state)) return null;
            return claimed("envelopeId", leased.envelopeId, "leaseId", leaseId, "notificationId", leased.notificationId,
                    "ownerAlias", leased.ownerAlias, "eventAlias", leased.eventAlias,
                    "journalEventAlias", leased.journalEventAlias, "notificationKeyAlias", leased.notificationKeyAlias,
                    "presentationRevision", leased.presentationRevision, "capturedAtMs", leased.capturedAtMs);
        }
    }

    private static Map<String, Object> claimed(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
