// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetworkTask).
package app.network;

public class NetworkTask implements Runnable {
    public NetworkTask(int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
