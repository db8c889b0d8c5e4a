package app.journal;

/**
 * How a lifecycle receipt settled against the journal: recorded, to be retried, or past saving.
 */
public enum ReceiptSettlement {

    RECORDED,

    RETRYABLE,

    TERMINAL
}
