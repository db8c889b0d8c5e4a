/*
 * Two presentation states: PRESENTED or UNKNOWN.
 */
package app.journal;

public enum PresentationState {

    PRESENTED,

    UNKNOWN
}
