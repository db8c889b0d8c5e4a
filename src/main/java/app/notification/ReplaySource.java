/*
 * Four replay sources, each holding a fixed lowerCamel string returned by getWireValue; for
 * example, OFFLINE_REPLAY gives "offlineReplay".
 */
package app.notification;

public enum ReplaySource {
    REALTIME_WS("realtimeWs"),
    REMOTE_PUSH("remotePush"),
    OFFLINE_REPLAY("offlineReplay"),
    LOCAL_RECOVERY("localRecovery");

    private final String wireValue;

    private ReplaySource(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
