package app.notification;

/**
 * Finishes a prepared ticket. Mode 0 commits it (the notification is being shown); any other mode
 * revokes it.
 */
public final class LeaseTask implements za.a_2 {
    public final NotificationJournal journal;
    public final String ticket;
    public final int mode;

    public LeaseTask(NotificationJournal journal, String ticket, int mode) {
        this.journal = journal;
        this.ticket = ticket;
        this.mode = mode;
    }

    @Override
    public Object b() {
        if (mode == 0) {
            return journal.discardPrepared(null, ticket);
        }
        return journal.cancelPrepared(ticket);
    }
}
