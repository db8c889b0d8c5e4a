// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here CancellableFuture).
package app.future;

public class CancellableFuture {
    public boolean cancel(boolean mayInterrupt) {
        throw new UnsupportedOperationException();
    }
}
