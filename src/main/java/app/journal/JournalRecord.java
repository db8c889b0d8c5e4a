/*
 * Immutable journal row of eighteen fields: scope, revision, action and phase, admission and
 * expiry times, an attempt count, lease data, and optional completion, click and dismissal times.
 * It also holds a flag, an alias, a fingerprint, a source revision and a notification id. equals
 * compares every field in declaration order. hashCode folds the same fields in the same order with
 * multiplier 31, so the two stay consistent.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import logging.ExceptionLogger;
import util.StringUtil;

/**
 * One journal row. The constructor checks nothing; hashCode hashes a null field as 0. The boxed
 * fields may be null.
 */
public final class JournalRecord {
    public final String recoveryScope;
    /**
     * Primitive long, compared with != in equals; the boxed Long fields instead go through
     * Intrinsics.areEqual.
     */
    public final long presentationRevision;
    public final String action;
    public final String phase;
    public final long admittedAtMs;
    public final long expiresAtMs;
    public final long attempts;
    public final String leaseId;
    public final Long leaseUntilMs;
    public final String processId;
    public final Long completedAtMs;
    public final Long clickedAtMs;
    public final Long dismissedAtMs;
    /**
     * The only boolean; hashCode folds it in through StringUtil.combineBoolean rather than the
     * null-or-hash step used for the boxed fields.
     */
    public final boolean runtimeManaged;
    public final String notificationKeyAlias;
    public final String envelopeFingerprint;
    public final Long sourceRevision;
    /**
     * Boxed, so null and 0 are different values in equals even though both add 0 to the hash.
     */
    public final Integer notificationId;

    /**
     * Parameters follow field order exactly, and equals, hashCode and toString all walk the fields
     * in that same order.
     */
    public JournalRecord(String recoveryScope, long presentationRevision, String action, String phase, long admittedAtMs, long expiresAtMs, long attempts, String leaseId, Long leaseUntilMs, String processId, Long completedAtMs, Long clickedAtMs, Long dismissedAtMs, boolean runtimeManaged, String notificationKeyAlias, String envelopeFingerprint, Long sourceRevision, Integer notificationId) {
        this.recoveryScope = recoveryScope;
        this.presentationRevision = presentationRevision;
        this.action = action;
        this.phase = phase;
        this.admittedAtMs = admittedAtMs;
        this.expiresAtMs = expiresAtMs;
        this.attempts = attempts;
        this.leaseId = leaseId;
        this.leaseUntilMs = leaseUntilMs;
        this.processId = processId;
        this.completedAtMs = completedAtMs;
        this.clickedAtMs = clickedAtMs;
        this.dismissedAtMs = dismissedAtMs;
        this.runtimeManaged = runtimeManaged;
        this.notificationKeyAlias = notificationKeyAlias;
        this.envelopeFingerprint = envelopeFingerprint;
        this.sourceRevision = sourceRevision;
        this.notificationId = notificationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalRecord)) {
            return false;
        }
        JournalRecord journalRecord = (JournalRecord) other;
        // Returns false at the first differing field; Intrinsics.areEqual lets null match null, so
        // two records with a null leaseId agree on that field.
        if (!Intrinsics.areEqual(this.recoveryScope, journalRecord.recoveryScope) || this.presentationRevision != journalRecord.presentationRevision || !Intrinsics.areEqual(this.action, journalRecord.action) || !Intrinsics.areEqual(this.phase, journalRecord.phase) || this.admittedAtMs != journalRecord.admittedAtMs || this.expiresAtMs != journalRecord.expiresAtMs || this.attempts != journalRecord.attempts || !Intrinsics.areEqual(this.leaseId, journalRecord.leaseId) || !Intrinsics.areEqual(this.leaseUntilMs, journalRecord.leaseUntilMs) || !Intrinsics.areEqual(this.processId, journalRecord.processId) || !Intrinsics.areEqual(this.completedAtMs, journalRecord.completedAtMs) || !Intrinsics.areEqual(this.clickedAtMs, journalRecord.clickedAtMs) || !Intrinsics.areEqual(this.dismissedAtMs, journalRecord.dismissedAtMs) || this.runtimeManaged != journalRecord.runtimeManaged || !Intrinsics.areEqual(this.notificationKeyAlias, journalRecord.notificationKeyAlias) || !Intrinsics.areEqual(this.envelopeFingerprint, journalRecord.envelopeFingerprint) || !Intrinsics.areEqual(this.sourceRevision, journalRecord.sourceRevision) || !Intrinsics.areEqual(this.notificationId, journalRecord.notificationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seed: recoveryScope's hash (0 when null) times 31, then presentationRevision folded in
        // with ExceptionLogger.combineLong.
        int hash = ExceptionLogger.combineLong(this.presentationRevision, (this.recoveryScope == null ? 0 : this.recoveryScope.hashCode()) * 31, 31);
        // action and phase go through p_2.c in turn.
        int textHash = p_2.c(p_2.c(hash, 31, this.action), 31, this.phase);
        // The three primitive longs fold innermost first: admittedAtMs, then expiresAtMs, then
        // attempts.
        int timeHash = ExceptionLogger.combineLong(this.attempts, ExceptionLogger.combineLong(this.expiresAtMs, ExceptionLogger.combineLong(this.admittedAtMs, textHash, 31), 31), 31);
        // Stays 0 unless notificationId is non-null; it is filled in at the end.
        int notificationIdHash = 0;
        // From here each nullable field follows (running + hash or 0) * 31; e.g. a running value
        // of 10 and a null leaseId give 310.
        int leaseIdHash = (timeHash + (this.leaseId == null ? 0 : this.leaseId.hashCode())) * 31;
        int leaseUntilHash = (leaseIdHash + (this.leaseUntilMs == null ? 0 : this.leaseUntilMs.hashCode())) * 31;
        int processIdHash = (leaseUntilHash + (this.processId == null ? 0 : this.processId.hashCode())) * 31;
        int completedHash = (processIdHash + (this.completedAtMs == null ? 0 : this.completedAtMs.hashCode())) * 31;
        int clickedHash = (completedHash + (this.clickedAtMs == null ? 0 : this.clickedAtMs.hashCode())) * 31;
        // The dismissedAtMs step is inlined into the combineBoolean call that also folds in
        // runtimeManaged.
        int flagHash = StringUtil.combineBoolean((clickedHash + (this.dismissedAtMs == null ? 0 : this.dismissedAtMs.hashCode())) * 31, 31, this.runtimeManaged);
        int keyAliasHash = (flagHash + (this.notificationKeyAlias == null ? 0 : this.notificationKeyAlias.hashCode())) * 31;
        int fingerprintHash = (keyAliasHash + (this.envelopeFingerprint == null ? 0 : this.envelopeFingerprint.hashCode())) * 31;
        int sourceRevisionHash = (fingerprintHash + (this.sourceRevision == null ? 0 : this.sourceRevision.hashCode())) * 31;
        if (this.notificationId != null) {
            notificationIdHash = this.notificationId.hashCode();
        }
        // The last field is added with no trailing multiply, so a null notificationId and an id of
        // 0 give the same hash.
        return sourceRevisionHash + notificationIdHash;
    }

    @Override
    public final String toString() {
        // Every field is printed by name, and a null field shows as the text null.
        StringBuilder sb = new StringBuilder("JournalRecord(recoveryScope=");
        sb.append(this.recoveryScope);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", admittedAtMs=");
        sb.append(this.admittedAtMs);
        sb.append(", expiresAtMs=");
        sb.append(this.expiresAtMs);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", leaseId=");
        sb.append(this.leaseId);
        sb.append(", leaseUntilMs=");
        sb.append(this.leaseUntilMs);
        sb.append(", processId=");
        sb.append(this.processId);
        sb.append(", completedAtMs=");
        sb.append(this.completedAtMs);
        sb.append(", clickedAtMs=");
        sb.append(this.clickedAtMs);
        sb.append(", dismissedAtMs=");
        sb.append(this.dismissedAtMs);
        sb.append(", runtimeManaged=");
        sb.append(this.runtimeManaged);
        sb.append(", notificationKeyAlias=");
        sb.append(this.notificationKeyAlias);
        sb.append(", envelopeFingerprint=");
        sb.append(this.envelopeFingerprint);
        sb.append(", sourceRevision=");
        sb.append(this.sourceRevision);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
        sb.append(")");
        return sb.toString();
    }
}
