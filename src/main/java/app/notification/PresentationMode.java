/*
 * Three plain constants with no fields: PRESENT, CANCEL and RECORD_ONLY.
 */
package app.notification;

public enum PresentationMode {
    PRESENT,
    CANCEL,
    RECORD_ONLY;
}
