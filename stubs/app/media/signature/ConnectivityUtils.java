// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ConnectivityUtils).
package app.media.signature;

public class ConnectivityUtils {
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.NetworkInfo info = NetworkInfoUtils.getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(android.content.Context context) {
        android.net.NetworkInfo info = NetworkInfoUtils.getActiveNetworkInfo(context);
        return info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
}
