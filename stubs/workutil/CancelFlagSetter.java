// Stand-in for androidx.work cancel flag setter (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package workutil;

public class CancelFlagSetter implements Runnable {
    public CancelFlagSetter(java.util.concurrent.atomic.AtomicBoolean flag, int kind) {
    }

    @Override
    public void run() {
    }
}
