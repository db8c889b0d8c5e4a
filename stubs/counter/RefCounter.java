// Stand-in for a reference counter (descriptive name counter.RefCounter).
package counter;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class RefCounter {
    public static final AtomicIntegerFieldUpdater<RefCounter> COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCounter.class, "count");
    public volatile int count;

    public RefCounter(int count) {
        this.count = count;
    }
}
