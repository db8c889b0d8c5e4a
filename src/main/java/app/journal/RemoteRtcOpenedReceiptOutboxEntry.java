/*
 * Immutable value holder for ten receipt fields, with field-by-field equals, hashCode and
 * toString.
 */
package app.journal;

import java.util.Objects;

/**
 * Outbox entry for the receipt that a remote RTC notification was opened.
 */
public final class RemoteRtcOpenedReceiptOutboxEntry {
    public final String openedEventId;
    public final String keyFingerprint;
    public final String ownerAlias;
    public final String eventAlias;
    public final String notificationKeyAlias;
    public final String journalOwnerAlias;
    public final String journalEventAlias;
    /**
     * clickedAtMs, presentationRevision and expiresAtMs are plain longs that equals, hashCode and
     * toString each include.
     */
    public final long clickedAtMs;
    public final long presentationRevision;
    public final long expiresAtMs;

    /**
     * Arguments take presentationRevision before clickedAtMs, the reverse of the field declaration
     * order; both are long, so swapping them at a call site still compiles.
     */
    public RemoteRtcOpenedReceiptOutboxEntry(
        String openedEventId,
        String keyFingerprint,
        String ownerAlias,
        String eventAlias,
        String notificationKeyAlias,
        String journalOwnerAlias,
        String journalEventAlias,
        long presentationRevision,
        long clickedAtMs,
        long expiresAtMs
    ) {
        this.openedEventId = openedEventId;
        this.keyFingerprint = keyFingerprint;
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.journalOwnerAlias = journalOwnerAlias;
        this.journalEventAlias = journalEventAlias;
        this.presentationRevision = presentationRevision;
        this.clickedAtMs = clickedAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public boolean equals(Object o) {
        // An identity match returns early, before any field is compared.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality one-sided.
        if (!(o instanceof RemoteRtcOpenedReceiptOutboxEntry)) {
            return false;
        }
        RemoteRtcOpenedReceiptOutboxEntry other = (RemoteRtcOpenedReceiptOutboxEntry) o;
        // Objects.equals counts two nulls as equal and a null against a non-null as unequal,
        // matching how hashCode treats null.
        if (!Objects.equals(openedEventId, other.openedEventId)) {
            return false;
        }
        if (!Objects.equals(keyFingerprint, other.keyFingerprint)) {
            return false;
        }
        if (!Objects.equals(ownerAlias, other.ownerAlias)) {
            return false;
        }
        if (!Objects.equals(eventAlias, other.eventAlias)) {
            return false;
        }
        if (!Objects.equals(notificationKeyAlias, other.notificationKeyAlias)) {
            return false;
        }
        if (!Objects.equals(journalOwnerAlias, other.journalOwnerAlias)) {
            return false;
        }
        if (!Objects.equals(journalEventAlias, other.journalEventAlias)) {
            return false;
        }
        // The three long fields are compared by value last, after all string fields match.
        if (presentationRevision != other.presentationRevision) {
            return false;
        }
        if (clickedAtMs != other.clickedAtMs) {
            return false;
        }
        return expiresAtMs == other.expiresAtMs;
    }

    @Override
    public int hashCode() {
        // Like equals, this tolerates a null string field, which is hashed as 0.
        int result = openedEventId == null ? 0 : openedEventId.hashCode();
        // Fields are folded with multiplier 31 in the same order equals checks them, so equal
        // entries hash equally. For example, with every string null and the longs 0, 0 and 1, the
        // result is Long.hashCode(1) = 1.
        result = result * 31 + (keyFingerprint == null ? 0 : keyFingerprint.hashCode());
        result = result * 31 + (ownerAlias == null ? 0 : ownerAlias.hashCode());
        result = result * 31 + (eventAlias == null ? 0 : eventAlias.hashCode());
        result = result * 31 + (notificationKeyAlias == null ? 0 : notificationKeyAlias.hashCode());
        result = result * 31 + (journalOwnerAlias == null ? 0 : journalOwnerAlias.hashCode());
        result = result * 31 + (journalEventAlias == null ? 0 : journalEventAlias.hashCode());
        result = result * 31 + Long.hashCode(presentationRevision);
        result = result * 31 + Long.hashCode(clickedAtMs);
        return result * 31 + Long.hashCode(expiresAtMs);
    }

    @Override
    public String toString() {
        // Every field is printed, keyFingerprint included, and a null string prints as "null".
        return "RemoteRtcOpenedReceiptOutboxEntry(openedEventId=" + openedEventId
                + ", keyFingerprint=" + keyFingerprint
                + ", ownerAlias=" + ownerAlias
                + ", eventAlias=" + eventAlias
                + ", notificationKeyAlias=" + notificationKeyAlias
                + ", journalOwnerAlias=" + journalOwnerAlias
                + ", journalEventAlias=" + journalEventAlias
                + ", presentationRevision=" + presentationRevision
                + ", clickedAtMs=" + clickedAtMs
                + ", expiresAtMs=" + expiresAtMs
                + ")";
    }
}
