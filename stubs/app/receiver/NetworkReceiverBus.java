// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetworkReceiverBus).
package app.receiver;

public class NetworkReceiverBus {
    public static NetworkReceiverBus instance;
    public final java.util.ArrayList receivers = new java.util.ArrayList();
    public final android.content.Context context;

    public NetworkReceiverBus(android.content.Context context) {
        this.context = context;
    }
}
