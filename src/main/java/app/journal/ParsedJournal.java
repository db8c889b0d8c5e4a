/*
 * Result of parsing the journal: records, terminals, receipts and teardowns, plus key-mismatch and
 * corruption flags. The constructor takes a bit mask that swaps chosen arguments for defaults. All
 * six fields take part in equals, hashCode and toString.
 */
package app.journal;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public final class ParsedJournal {
    public final ArrayList records;
    public final List terminals;
    public final List receipts;
    public final List teardowns;
    public final boolean keyMismatch;
    public final boolean corrupted;

    // Each set bit in flags replaces the matching argument with its default value.
    public ParsedJournal(ArrayList records, ArrayList terminals, ArrayList receipts, ArrayList teardowns, boolean keyMismatch, int flags) {
        // Bit 2 replaces terminals, bit 4 replaces receipts and bit 8 replaces teardowns, each
        // with a fresh empty list. No bit touches records, which is always stored as passed.
        ArrayList terminals1 = (flags & 2) != 0 ? new ArrayList<>() : terminals;
        ArrayList receipts1 = (flags & 4) != 0 ? new ArrayList<>() : receipts;
        ArrayList teardowns1 = (flags & 8) != 0 ? new ArrayList<>() : teardowns;
        // Bit 16 forces keyMismatch to false.
        boolean keyMismatch1 = (flags & 16) != 0 ? false : keyMismatch;
        // There is no corrupted argument, so the field comes only from bit 32: it is true when the
        // bit is clear and false when it is set. Example: flags 14 gives three empty lists,
        // keyMismatch as passed, and corrupted true.
        boolean corrupted = (flags & 32) == 0;
        this.records = records;
        this.terminals = terminals1;
        this.receipts = receipts1;
        this.teardowns = teardowns1;
        this.keyMismatch = keyMismatch1;
        this.corrupted = corrupted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParsedJournal) {
                ParsedJournal parsedJournal = (ParsedJournal) other;
                // Lists are compared with areEqual, which is element-wise list equality and treats
                // two nulls as equal.
                if (Intrinsics.areEqual(records, parsedJournal.records) && Intrinsics.areEqual(terminals, parsedJournal.terminals) && Intrinsics.areEqual(receipts, parsedJournal.receipts) && Intrinsics.areEqual(teardowns, parsedJournal.teardowns) && keyMismatch == parsedJournal.keyMismatch && corrupted == parsedJournal.corrupted) {
                } else return false;
            } else return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four list hashes are chained with multiplier 31, with null lists counting as 0.
        // keyMismatch is mixed in next, and Boolean.hashCode(corrupted) is added last.
        return Boolean.hashCode(corrupted) + StringUtil.mixBoolean(((teardowns == null ? 0 : teardowns.hashCode()) + (((receipts == null ? 0 : receipts.hashCode()) + (((terminals == null ? 0 : terminals.hashCode()) + ((records == null ? 0 : records.hashCode()) * 31)) * 31)) * 31)) * 31, 31, keyMismatch);
    }

    @Override
    public final String toString() {
        return "Parsed(records=" + records + ", terminals=" + terminals + ", receipts=" + receipts + ", teardowns=" + teardowns + ", keyMismatch=" + keyMismatch + ", corrupted=" + corrupted + ")";
    }
}
