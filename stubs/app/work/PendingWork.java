// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PendingWork).
package app.work;

public interface PendingWork {
    void execute();
}
