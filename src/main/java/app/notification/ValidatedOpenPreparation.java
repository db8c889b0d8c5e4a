/*
 * Immutable record of an open preparation: notification id, event id, notification key, the
 * owner's user id, auth epoch and session id, presentation revision and payload. Nothing is
 * checked at construction, so every reference field may be null. equals compares all eight fields
 * null-safely and hashCode folds the same eight in the same order, so a field added to one of them
 * without the other breaks their contract.
 */
package app.notification;

import androidx.datastore.preferences.protobuf.p_2;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatedOpenPreparation {
    public final long authEpoch;

    public final String authSessionId;

    public final String eventId;

    public final String notificationKey;
    public final int notificationId;
    /**
     * Compared as a primitive, so revisions 2 and 3 of the same notification are unequal.
     */
    public final long presentationRevision;

    public final String payload;
    public final long userId;

    /**
     * Parameter order differs from field order: the three longs come before eventId, so positional
     * callers pass userId, authEpoch and presentationRevision in that order.
     */
    public ValidatedOpenPreparation(int notificationId, long userId, long authEpoch, long presentationRevision, String eventId, String notificationKey, String authSessionId, String payload) {
        this.notificationId = notificationId;
        this.eventId = eventId;
        this.notificationKey = notificationKey;
        this.userId = userId;
        this.authEpoch = authEpoch;
        this.authSessionId = authSessionId;
        this.presentationRevision = presentationRevision;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidatedOpenPreparation)) {
            return false;
        }
        ValidatedOpenPreparation validatedOpenPreparation = (ValidatedOpenPreparation) other;
        // Reference fields are compared with Intrinsics.areEqual, so two null payloads count as
        // equal.
        return this.notificationId == validatedOpenPreparation.notificationId && Intrinsics.areEqual(this.eventId, validatedOpenPreparation.eventId) && Intrinsics.areEqual(this.notificationKey, validatedOpenPreparation.notificationKey) && this.userId == validatedOpenPreparation.userId && this.authEpoch == validatedOpenPreparation.authEpoch && Intrinsics.areEqual(this.authSessionId, validatedOpenPreparation.authSessionId) && this.presentationRevision == validatedOpenPreparation.presentationRevision && Intrinsics.areEqual(this.payload, validatedOpenPreparation.payload);
    }

    @Override
    public String toString() {
        return "ValidatedLocalNotificationOpenPreparation(notificationId=" + this.notificationId + ", eventId=" + this.eventId + ", notificationKey=" + this.notificationKey + ", userId=" + this.userId + ", authEpoch=" + this.authEpoch + ", authSessionId=" + this.authSessionId + ", presentationRevision=" + this.presentationRevision + ", payload=" + this.payload + ")";
    }

    @Override
    public int hashCode() {
        // Folds notificationId, eventId and notificationKey first through p_2.c, then the long
        // fields through HashCodes.combine, each step with multiplier 31.
        int hash = p_2.c(p_2.c(Integer.hashCode(this.notificationId) * 31, 31, this.eventId), 31, this.notificationKey);
        hash = HashCodes.combine(this.userId, hash, 31);
        hash = p_2.c(HashCodes.combine(this.authEpoch, hash, 31), 31, this.authSessionId);
        hash = HashCodes.combine(this.presentationRevision, hash, 31);
        // A null payload adds 0.
        return (this.payload == null ? 0 : this.payload.hashCode()) + hash;
    }
}
