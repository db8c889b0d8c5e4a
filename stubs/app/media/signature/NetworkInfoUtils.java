// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetworkInfoUtils).
package app.media.signature;

public class NetworkInfoUtils {
    public static android.net.NetworkInfo getActiveNetworkInfo(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
