/*
 * A predicate that tests each PreparedRecord against one fixed target record and returns a
 * Boolean. The mode chosen at construction decides which fields are compared: the ticket, the
 * owner alias, or notification id, owner and revision together.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import za.l_2;

// Predicate over prepared records; matchMode picks which fields are compared with the target.
public final class RecordMatcher implements l_2 {
    public final int matchMode;
    public final PreparedRecord target;

    public RecordMatcher(PreparedRecord target, int matchMode) {
        this.matchMode = matchMode;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        int mode = this.matchMode;
        PreparedRecord it = (PreparedRecord) obj;
        boolean matched;
        // Modes 0 and 2 behave identically and compare tickets, as do modes 1 and 3, which compare
        // owner aliases. Any value outside 0 to 3 falls to the default comparison.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The comparison is null-safe, so two records that both lack a ticket count as a
                // match.
                matched = Intrinsics.areEqual(it.ticket, this.target.ticket);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                matched = Intrinsics.areEqual(it.ownerAlias, this.target.ownerAlias);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                matched = Intrinsics.areEqual(it.ticket, this.target.ticket);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                matched = Intrinsics.areEqual(it.ownerAlias, this.target.ownerAlias);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "candidate");
                // The default mode matches the same notification and owner at a revision no newer
                // than the target. For example, a target at revision 3 matches candidates at
                // revisions 1 to 3 but not 4.
                return it.notificationId == this.target.notificationId && Intrinsics.areEqual(it.ownerAlias, this.target.ownerAlias) && it.presentationRevision <= this.target.presentationRevision;
        }
        return matched;
    }
}
