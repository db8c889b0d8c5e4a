package app.journal;

/**
 * RETRY and DROP_ROUTE here are separate from same-named constants in other enums.
 */
public enum RouteAction {

    RELEASE_AND_LEASE,

    RETRY,

    DROP_ROUTE
}
