/*
 * Three plain constants with no fields: UPSERT, CANCEL and DATA_ONLY, with ordinals in declaration
 * order.
 */
package app.notification;

public enum WriteMode {
    UPSERT,
    CANCEL,
    DATA_ONLY;
}
