/*
 * Immutable value holding an envelope id, a lease id, a payload, four alias strings, a
 * presentation revision and a capture time in milliseconds. The public final fields are set once
 * by the constructor, and equality is value-based over every field, so two separately built
 * instances with the same contents are interchangeable as map keys or set members.
 */
package app.notification;

import java.util.Objects;

/**
 * Immutable value type whose equals, hashCode and toString cover all nine fields. equals and
 * hashCode tolerate null in any field, and hashCode hashes a null field as 0.
 */
public final class ClaimedEnvelope {
    public final String envelopeId;

    public final String leaseId;

    public final String payload;

    public final String ownerAlias;

    public final String eventAlias;

    public final String journalEventAlias;

    public final String notificationKeyAlias;

    public final long presentationRevision;

    public final long capturedAtMs;

    /**
     * Stores the arguments as given with no checks, so null strings are kept and any long value,
     * including a negative one, is accepted.
     */
    public ClaimedEnvelope(final String envelopeId,
                           final String leaseId,
                           final String payload,
                           final String ownerAlias,
                           final String eventAlias,
                           final String journalEventAlias,
                           final String notificationKeyAlias,
                           final long presentationRevision,
                           final long capturedAtMs) {
        this.envelopeId = envelopeId;
        this.leaseId = leaseId;
        this.payload = payload;
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.journalEventAlias = journalEventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.presentationRevision = presentationRevision;
        this.capturedAtMs = capturedAtMs;
    }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Output has the form Claimed(envelopeId=..., leaseId=..., ..., capturedAtMs=...), with null
      // fields printed as "null" and the payload printed in full.
      builder.append("Claimed(envelopeId=").append(this.envelopeId).append(", leaseId=").append(this.leaseId).append(", payload=").append(this.payload).append(", ownerAlias=").append(this.ownerAlias).append(", eventAlias=").append(this.eventAlias).append(", journalEventAlias=").append(this.journalEventAlias).append(", notificationKeyAlias=").append(this.notificationKeyAlias).append(", presentationRevision=").append(this.presentationRevision).append(", capturedAtMs=").append(this.capturedAtMs).append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31, so the position of each value
      // matters, and int overflow wraps silently. Example: all strings null and both longs 0 gives
      // 0 at every step, so the result is 0.
      int result = this.envelopeId == null ? 0 : this.envelopeId.hashCode();
      // Long.hashCode folds each long to an int by XOR of its upper and lower 32 bits.
      result = ((((((((result * 31 + (this.leaseId == null ? 0 : this.leaseId.hashCode())) * 31 + (this.payload == null ? 0 : this.payload.hashCode())) * 31 + (this.ownerAlias == null ? 0 : this.ownerAlias.hashCode())) * 31 + (this.eventAlias == null ? 0 : this.eventAlias.hashCode())) * 31 + (this.journalEventAlias == null ? 0 : this.journalEventAlias.hashCode())) * 31 + (this.notificationKeyAlias == null ? 0 : this.notificationKeyAlias.hashCode())) * 31 + Long.hashCode(this.presentationRevision)) * 31 + Long.hashCode(this.capturedAtMs));
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClaimedEnvelope)) {
         return false;
      } else {
         ClaimedEnvelope that = (ClaimedEnvelope)other;
         // Fields are compared in declaration order, returning at the first mismatch, and the two
         // longs are compared with ==, consistent with the hash.
         if (!Objects.equals(this.envelopeId, that.envelopeId)) {
            return false;
         } else if (!Objects.equals(this.leaseId, that.leaseId)) {
            return false;
         } else if (!Objects.equals(this.payload, that.payload)) {
            return false;
         } else if (!Objects.equals(this.ownerAlias, that.ownerAlias)) {
            return false;
         } else if (!Objects.equals(this.eventAlias, that.eventAlias)) {
            return false;
         } else if (!Objects.equals(this.journalEventAlias, that.journalEventAlias)) {
            return false;
         } else if (!Objects.equals(this.notificationKeyAlias, that.notificationKeyAlias)) {
            return false;
         } else if (this.presentationRevision != that.presentationRevision) {
            return false;
         } else {
            return this.capturedAtMs == that.capturedAtMs;
         }
      }
   }
}
