// Stand-in for the Alipay transport network-type helper (descriptive name app.common.NetworkTypeUtil), reading ConnectivityManager.
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeUtil {
    private NetworkTypeUtil() {}

    /** The active network's type, or -1 without one. */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
