/*
 * Immutable snapshot of one shown notification. It holds the owner, event and key aliases, the
 * platform notification id, creation and expiry times, a RecoveryScope mode, and optional
 * journal-side fields. withMode produces a copy with only the mode changed, and equals, hashCode
 * and toString cover all eleven fields.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import logging.ExceptionLogger;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public final class NotificationRecord {
    public final String ownerAlias;
    public final String eventAlias;
    public final String notificationKeyAlias;
    public final int notificationId;
    public final long createdAtMs;
    public final long expiresAtMs;
    public final RecoveryScope mode;
    /**
     * The four journal fields below are nullable and are not checked in the constructor. Use
     * null-safe access when reading them.
     */
    public final String journalOwnerAlias;
    public final String journalEventAlias;
    /**
     * The boxed Long lets "no revision" be stored as null, whereas Receipt keeps its revision as a
     * primitive long.
     */
    public final Long presentationRevision;
    public final Long journalExpiresAtMs;

    public NotificationRecord(String ownerAlias, String eventAlias, String notificationKeyAlias, int notificationId, long createdAtMs, long expiresAtMs, RecoveryScope mode, String journalOwnerAlias, String journalEventAlias, Long presentationRevision, Long journalExpiresAtMs) {
        // ownerAlias, eventAlias, notificationKeyAlias and mode must be non-null, and
        // checkNotNullParameter throws on null. The remaining references may be null.
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias"); Intrinsics.checkNotNullParameter(eventAlias, "eventAlias"); Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias"); Intrinsics.checkNotNullParameter(mode, "mode");
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.notificationId = notificationId;
        this.createdAtMs = createdAtMs;
        this.expiresAtMs = expiresAtMs;
        this.mode = mode;
        this.journalOwnerAlias = journalOwnerAlias;
        this.journalEventAlias = journalEventAlias;
        this.presentationRevision = presentationRevision;
        this.journalExpiresAtMs = journalExpiresAtMs;
    }

    /**
     * Because every field is final, changing the mode needs a new instance. This copies the other
     * ten fields unchanged into that instance and leaves the input record untouched.
     */
    public static NotificationRecord withMode(NotificationRecord record, RecoveryScope scope) {
        return new NotificationRecord(record.ownerAlias, record.eventAlias, record.notificationKeyAlias, record.notificationId, record.createdAtMs, record.expiresAtMs, scope, record.journalOwnerAlias, record.journalEventAlias, record.presentationRevision, record.journalExpiresAtMs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationRecord)) return false;
        NotificationRecord that = (NotificationRecord) other;
        if (!Intrinsics.areEqual(ownerAlias, that.ownerAlias)) return false;
        if (!Intrinsics.areEqual(eventAlias, that.eventAlias)) return false;
        if (!Intrinsics.areEqual(notificationKeyAlias, that.notificationKeyAlias)) return false;
        // The id, both timestamps and mode are compared by value. The boxed journal fields further
        // down use areEqual, so a null matches only a null.
        if (notificationId != that.notificationId) return false;
        if (createdAtMs != that.createdAtMs) return false;
        if (expiresAtMs != that.expiresAtMs) return false;
        if (mode != that.mode) return false;
        if (!Intrinsics.areEqual(journalOwnerAlias, that.journalOwnerAlias)) return false;
        if (!Intrinsics.areEqual(journalEventAlias, that.journalEventAlias)) return false;
        if (!Intrinsics.areEqual(presentationRevision, that.presentationRevision)) return false;
        return Intrinsics.areEqual(journalExpiresAtMs, that.journalExpiresAtMs);
    }

    @Override
    public final int hashCode() {
        // The first stage hashes ownerAlias times 31, then eventAlias, notificationKeyAlias and
        // notificationId, each with multiplier 31.
        int hashCode = StringUtil.mixInt(notificationId, p_2.c(p_2.c(ownerAlias.hashCode() * 31, 31, eventAlias), 31, notificationKeyAlias), 31);
        // createdAtMs and expiresAtMs are mixed in next, and mode's hash is added before the
        // running total is multiplied by 31 again.
        int hashCode2 = (mode.hashCode() + ExceptionLogger.mixLong(expiresAtMs, ExceptionLogger.mixLong(createdAtMs, hashCode, 31), 31)) * 31;
        String str = journalOwnerAlias;
        // Each nullable field adds its hash, or 0 when null, and is then multiplied by 31. The
        // exception is journalExpiresAtMs, which is added last without a multiplier.
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = journalEventAlias;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Long l = presentationRevision;
        int hashCode5 = (hashCode4 + (l != null ? l.hashCode() : 0)) * 31;
        Long l2 = journalExpiresAtMs;
        return hashCode5 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is "Record(", not the class name. Null journal fields print as "null".
        StringBuilder sb = ExceptionLogger.startBuilder("Record(ownerAlias=", ownerAlias, ", eventAlias=", eventAlias, ", notificationKeyAlias=");
        sb.append(notificationKeyAlias);
        sb.append(", notificationId=");
        sb.append(notificationId);
        sb.append(", createdAtMs=");
        sb.append(createdAtMs);
        StringUtil.appendLongField(sb, ", expiresAtMs=", expiresAtMs, ", mode=");
        sb.append(mode);
        sb.append(", journalOwnerAlias=");
        sb.append(journalOwnerAlias);
        sb.append(", journalEventAlias=");
        sb.append(journalEventAlias);
        sb.append(", presentationRevision=");
        sb.append(presentationRevision);
        sb.append(", journalExpiresAtMs=");
        sb.append(journalExpiresAtMs);
        sb.append(")");
        return sb.toString();
    }
}
