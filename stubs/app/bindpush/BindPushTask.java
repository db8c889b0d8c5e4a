// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here BindPushTask).
package app.bindpush;

public class BindPushTask implements Runnable {
    public BindPushTask(app.pushservice.PushRegistry manager, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
