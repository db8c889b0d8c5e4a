// Stand-in for the GMS sign-in completion runnable (descriptive name callbacks.IpRefreshTask): hands the response to the client's callbacks.
package callbacks;

import app.parcel.ResponseHolder;

import signin.SignInClient;

public class IpRefreshTask implements Runnable {
    public final SignInClient client;
    public final ResponseHolder holder;
    public final int kind;
    public final boolean flag;

    public IpRefreshTask(SignInClient client, ResponseHolder holder, int kind, boolean flag) {
        this.client = client;
        this.holder = holder;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (client.callbacks != null) client.callbacks.onResult(holder);
    }
}
