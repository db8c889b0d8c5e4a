/*
 * An immutable seven-field value that, unlike the record types, has no lease, state or timestamp
 * fields. It is compared, hashed and printed over all seven fields in declaration order. It has no
 * copy methods, so any changed value means building a new instance, which passes again through the
 * constructor's four null checks.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preparation data for the local notification open store.
 */
public final class OpenPreparation {
    public final int notificationId;
    public final String payload;
    public final String ownerAlias;
    public final String eventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;

    /**
     * Unlike the records, journalEventAlias is required here, together with ownerAlias, eventAlias
     * and notificationKeyAlias. A null in any of them throws before assignment. payload is not
     * checked, and hashCode hashes it as 0 when null.
     */
    public OpenPreparation(int i, String str, String str2, String str3, String str4, String str5,
                            long j) {
        Intrinsics.checkNotNullParameter(str2, "ownerAlias");
        Intrinsics.checkNotNullParameter(str3, "eventAlias");
        Intrinsics.checkNotNullParameter(str4, "journalEventAlias");
        Intrinsics.checkNotNullParameter(str5, "notificationKeyAlias");
        this.notificationId = i;
        this.payload = str;
        this.ownerAlias = str2;
        this.eventAlias = str3;
        this.journalEventAlias = str4;
        this.notificationKeyAlias = str5;
        this.presentationRevision = j;
    }

    /**
     * Checks notificationId first as a plain int comparison, then the strings through null-safe
     * Intrinsics.areEqual, and ends with presentationRevision. Any mismatch returns false at once,
     * and two null payloads count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPreparation)) {
            return false;
        }
        OpenPreparation localNotificationOpenStorePreparation = (OpenPreparation) obj;
        if (this.notificationId != localNotificationOpenStorePreparation.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, localNotificationOpenStorePreparation.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerAlias, localNotificationOpenStorePreparation.ownerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventAlias, localNotificationOpenStorePreparation.eventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.journalEventAlias, localNotificationOpenStorePreparation.journalEventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationKeyAlias, localNotificationOpenStorePreparation.notificationKeyAlias)) {
            return false;
        }
        return this.presentationRevision == localNotificationOpenStorePreparation.presentationRevision;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null payload adds 0.
     */
    public final int hashCode() {
        // Example: notificationId 5 starts the fold at 5 * 31 = 155, and a null payload then gives
        // (155 + 0) * 31 = 4805 before ownerAlias is added.
        int hashCode = Integer.hashCode(this.notificationId) * 31;
        hashCode = (hashCode + (this.payload == null ? 0 : this.payload.hashCode())) * 31;
        hashCode = (hashCode + this.ownerAlias.hashCode()) * 31;
        hashCode = (hashCode + this.eventAlias.hashCode()) * 31;
        hashCode = (hashCode + this.journalEventAlias.hashCode()) * 31;
        hashCode = (hashCode + this.notificationKeyAlias.hashCode()) * 31;
        // presentationRevision is added last without multiplying. Long.hashCode XORs its upper and
        // lower 32 bits, so a revision of 1 adds exactly 1.
        return Long.hashCode(this.presentationRevision) + hashCode;
    }

    public final String toString() {
        // Prints under the label LocalNotificationOpenStorePreparation, then the seven fields in
        // declaration order; a null payload prints as "null".
        StringBuilder sb = new StringBuilder("LocalNotificationOpenStorePreparation(notificationId=");
        sb.append(this.notificationId);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", eventAlias=");
        sb.append(this.eventAlias);
        sb.append(", journalEventAlias=");
        sb.append(this.journalEventAlias);
        sb.append(", notificationKeyAlias=");
        sb.append(this.notificationKeyAlias);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(")");
        return sb.toString();
    }
}
