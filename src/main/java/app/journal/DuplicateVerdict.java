/*
 * Two verdicts a duplicate check can give: EXACT_DUPLICATE or REJECT.
 */
package app.journal;

public enum DuplicateVerdict {

    EXACT_DUPLICATE,

    REJECT
}
