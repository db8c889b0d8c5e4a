// Stand-in for WorkManager's NetworkRequestConstraintController callback (descriptive name).
package app.network.constraints;

import android.net.ConnectivityManager;

public class ConstraintNetworkCallback extends ConnectivityManager.NetworkCallback {
}
