/*
 * Immutable bundle handed to LocalNotificationManager.present: the reservation ticket,
 * notification id, title, body, EventKind profile and optional badge count.
 * PresentLocalNotificationTask builds it right after a journal reservation. equals and hashCode
 * cover all six fields.
 */
package app.notification;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class ValidatedPresentation {

    public final Integer badgeCount;

    public final String body;
    public final int notificationId;

    public final EventKind profile;

    public final String ticket;

    public final String title;

    public ValidatedPresentation(String ticket, int notificationId, String title, String body, EventKind profile, Integer badgeCount) {
        // Only profile is checked here. ticket, title, body and badgeCount may be null and then
        // hash to 0.
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.ticket = ticket;
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.profile = profile;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidatedPresentation)) {
            return false;
        }
        ValidatedPresentation validatedPresentation = (ValidatedPresentation) other;
        // profile is compared with == because enum constants are singletons.
        return Intrinsics.areEqual(this.ticket, validatedPresentation.ticket) && this.notificationId == validatedPresentation.notificationId && Intrinsics.areEqual(this.title, validatedPresentation.title) && Intrinsics.areEqual(this.body, validatedPresentation.body) && this.profile == validatedPresentation.profile && Intrinsics.areEqual(this.badgeCount, validatedPresentation.badgeCount);
    }

    @Override
    public String toString() {
        return "ValidatedLocalNotificationPresentation(ticket=" + this.ticket + ", notificationId=" + this.notificationId + ", title=" + this.title + ", body=" + this.body + ", profile=" + this.profile + ", badgeCount=" + this.badgeCount + ")";
    }

    @Override
    public int hashCode() {
        // Fold order is ticket, notificationId, title, body, profile, badgeCount, matching the
        // comparison order in equals.
        int hash = (this.ticket == null ? 0 : this.ticket.hashCode()) * 31;
        hash = p_2.c(p_2.c(StringUtil.combineHash(this.notificationId, hash, 31), 31, this.title), 31, this.body);
        // profile cannot be null here because the constructor checks it. As an enum, its hashCode
        // is identity-based, so the hash stays stable within one process but can differ across
        // runs.
        hash = (this.profile.hashCode() + hash) * 31;
        Integer num = this.badgeCount;
        return hash + (num == null ? 0 : num.hashCode());
    }
}
