/*
 * Immutable triple of an optional key fingerprint, a raw entry list and a corrupted flag.
 * keyFingerprint may be null: it is compared with Intrinsics.areEqual and hashes as 0 when absent.
 * entries has no guard and must be non-null for equals and hashCode to work.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ParsedOpenedReceiptOutbox {
	public final String keyFingerprint;
	public final ArrayList entries;
	public final boolean corrupted;

	public ParsedOpenedReceiptOutbox(String keyFingerprint, ArrayList entries, boolean corrupted) {
		this.keyFingerprint = keyFingerprint;
		this.entries = entries;
		this.corrupted = corrupted;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ParsedOpenedReceiptOutbox)) return false;
		ParsedOpenedReceiptOutbox other = (ParsedOpenedReceiptOutbox) obj;
		if (!Intrinsics.areEqual(keyFingerprint, other.keyFingerprint)) return false;
		// Order of entries matters, because ArrayList equality is element by element.
		if (!entries.equals(other.entries)) return false;
		if (corrupted != other.corrupted) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = (keyFingerprint == null) ? 0 : keyFingerprint.hashCode();
		result = 31 * result + entries.hashCode();
		result = 31 * result + Boolean.hashCode(corrupted);
		return result;
	}

	@Override
	public String toString() {
		return "ParsedRemoteRtcOpenedReceiptOutbox(keyFingerprint=" + keyFingerprint + ", entries=" + entries + ", corrupted=" + corrupted + ")";
	}
}
