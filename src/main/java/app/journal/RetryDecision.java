package app.journal;

/**
 * Result of FailureClassifier: retry later, or wait for an operator.
 */
public enum RetryDecision {

    RETRY,

    OPERATOR_ACTION
}
