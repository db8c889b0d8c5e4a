// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ConnectivityReceiver).
package app.network;

public class ConnectivityReceiver {
    public static ConnectivityReceiver instance;

    public ConnectivityReceiver(int kind) {
    }
}
