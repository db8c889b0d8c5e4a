package app.notification;

/**
 * Removes the leased head of the opened (mode 0) or dismissed (other modes) queue. When more
 * entries wait, the session is told again so that it claims the next one.
 */
public final class AckTask implements za.a_2 {
    public final NotificationJournal journal;
    public final EnvelopeLease lease;
    public final ChannelBinding binding;
    public final int mode;

    public AckTask(NotificationJournal journal, EnvelopeLease lease, ChannelBinding binding, int mode) {
        this.journal = journal;
        this.lease = lease;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public Object b() {
        boolean finished;
        boolean more;
        synchronized (journal.lock) {
            if (mode == 0) {
                finished = journal.finishOpenedEnvelope(lease.first, lease.second, true);
                more = finished && journal.hasOpenedEntries();
            } else {
                finished = journal.finishDismissal(lease.first, lease.second, true);
                more = finished && journal.hasDismissedEntries();
            }
        }
        if (more) {
            LocalNotificationManager.mainHandler.post(new CallbackRunnable(binding, mode));
        }
        return finished;
    }
}
