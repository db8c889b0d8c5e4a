package app.journal;

/**
 * DROP_ROUTE here is separate from RouteAction.DROP_ROUTE.
 */
public enum RetentionAction {

    RETAIN_MARKER,

    DROP_ROUTE
}
