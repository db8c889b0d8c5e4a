/*
 * Four reconcile triggers, each paired with a fixed lowerCamel string from getWireValue.
 * REALTIME_WS maps to "realtimeWs", the same string ReplaySource uses.
 */
package app.notification;

public enum ReconcileTrigger {
    REALTIME_WS("realtimeWs"),
    LOCAL_BUSINESS_ACTION("localBusinessAction"),
    CANONICAL_RECONCILIATION("canonicalReconciliation"),
    SESSION_LIFECYCLE("sessionLifecycle");

    private final String wireValue;

    private ReconcileTrigger(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
