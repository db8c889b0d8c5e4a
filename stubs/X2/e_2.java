// Stand-in for androidx.work.Constraints (obfuscated name X2.e_2): a = required network type, a() = required NetworkRequest.
package X2;

import android.net.NetworkRequest;

public class e_2 {
    public x_2 a = x_2.NOT_REQUIRED;
    public NetworkRequest request;

    public e_2() {
    }

    /**
     * Keeps only the network type and request, while the real Constraints also keeps the other
     * arguments.
     */
    public e_2(g3.e_2 requiredNetworkRequest, x_2 requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, java.util.Set contentUriTriggers) {
        this.a = requiredNetworkType;
        this.request = requiredNetworkRequest == null ? null : requiredNetworkRequest.a;
    }

    public NetworkRequest a() {
        return request;
    }
}
