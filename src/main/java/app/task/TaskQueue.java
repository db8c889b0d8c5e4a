/*
 * Holds a set of general-purpose fields whose meaning depends on how the object is used. Built
 * with type 2, queue and items are parallel long[] and Object[] arrays forming a ring buffer of
 * timestamped values; it starts at 10 slots and doubles when full, with head indexing the oldest
 * entry and count the number stored. Built with any other type, it is a pool of NamedTask objects:
 * queue is an ArrayDeque, head is the pool limit and items is an AtomicInteger naming counter.
 * applyTypeface instead reads items as a TextFontState and queue as a weak TextView reference.
 */
package app.task;

import app.font.TextFontState;

import app.util.Checks;

import app.widget.TypefaceApplier;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.firebase.messaging.E_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.typeface.TypefaceWeights;

public final class TaskQueue {

    public int head;

    /**
     * From API 28, a head other than -1 is used as the font weight and bit value 2 of count as the
     * italic flag. The typeface is stored and applied only while the state is active: an attached
     * view gets it posted to its own thread, a detached view gets it directly, and a collected
     * view is skipped.
     */
    public void applyTypeface(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28 && head != -1) {
            typeface = TypefaceWeights.create(typeface, head, (count & 2) != 0);
        }

        TextFontState state = (TextFontState) items;
        WeakReference<TextView> ref = (WeakReference) queue;
        if (state.active) {
            state.typeface = typeface;
            TextView view = ref.get();
            if (view != null) {
                if (view.isAttachedToWindow()) {
                    view.post(new TypefaceApplier(view, typeface, state.style));
                } else {
                    view.setTypeface(typeface, state.style);
                }
            }
        }
    }

    public Object queue;
    public int count;
    public Object items;

    // Doubles the ring buffer when it is full, unrolling it so that the head starts at index 0.
    public void expand() {
        if (count >= ((Object[]) items).length) {
            int cap = ((Object[]) items).length * 2;
            long[] newQueue = new long[cap];
            Object[] newItems = new Object[cap];
            // Entries from head to the array end come first: with 10 slots and head 7, slots 7 to
            // 9 move to 0 to 2, then slots 0 to 6 fill 3 to 9.
            int tail = ((Object[]) items).length - head;
            System.arraycopy(queue, head, newQueue, 0, tail);
            System.arraycopy(items, head, newItems, 0, tail);
            if (head > 0) {
                System.arraycopy(queue, 0, newQueue, tail, head);
                System.arraycopy(items, 0, newItems, tail, head);
            }
            queue = newQueue;
            items = newItems;
            head = 0;
        }
    }

    /**
     * The shared counter starts at 1, so names run "NamedRunable_1", "NamedRunable_2" and so on; a
     * non-empty p2 such as "io" gives "NamedRunable_1_io".
     */
    public NamedTask createTask(Runnable p1, String p2) {
        AtomicInteger atomic = (AtomicInteger) items;
        String suffix;
        if (TextUtils.isEmpty(p2)) {
            suffix = new StringBuilder("NamedRunable_").append(atomic.getAndIncrement()).toString();
        } else {
            suffix = new StringBuilder("NamedRunable_").append(atomic.getAndIncrement()).append("_").append(p2).toString();
        }
        NamedTask task = new NamedTask(p1);
        task.runnable = p1;
        task.name = suffix;
        return task;
    }

    public NamedTask obtainTask(Runnable p1, String p2) {
        NamedTask result;
        synchronized (this) {
            synchronized (this) {
                if (((ArrayDeque) queue).size() == 0) {
                    result = createTask(p1, p2);
                } else {
                    // A pooled task is rewired to the new runnable and takes p2 as its name,
                    // without the counter prefix.
                    result = (NamedTask) ((ArrayDeque) queue).pop();
                    result.setInner(p1);
                    result.runnable = p1;
                    result.name = p2;
                }
            }
        }
        return result;
    }

    public TaskQueue() {
    }

    public TaskQueue(int type, boolean p) {
        switch (type) {
            case 2:
                this.queue = new long[10];
                this.items = new Object[10];
                break;
            default:
                this.queue = new ArrayDeque(8);
                this.head = 16;
                this.items = new AtomicInteger(1);
                break;
        }
    }

    /**
     * Returns null on an empty buffer instead of reaching the state check in removeHead.
     */
    public synchronized Object poll() {
        if (count == 0) {
            return null;
        }
        return removeHead();
    }

    public Object removeHead() {
        Checks.checkState(count > 0);
        Object result = ((Object[]) items)[head];
        ((Object[]) items)[head] = null;
        // The slot is nulled so the buffer holds no reference to the value; head wraps around, for
        // example from 9 to 0 with 10 slots.
        head = (head + 1) % ((Object[]) items).length;
        count -= 1;
        return result;
    }

    public synchronized Object pollUntil(long p1) {
        Object result = null;
        // Removes every entry whose timestamp is not after p1 and returns the last value removed,
        // or null if none is removed. With timestamps 5, 8 and 12 and p1 = 10, it drops two
        // entries and returns the value stamped 8. Comparing by subtraction keeps the ordering
        // correct across long overflow.
        while (count > 0 && p1 - ((long[]) queue)[head] >= 0L) {
            result = removeHead();
        }
        return result;
    }

    public synchronized int size2() {
        return count;
    }

    public void offerTimed(long timeout, Object value) {
        synchronized (this) {
            if (count > 0) {
                // The newest entry sits count - 1 slots past head: head 8, count 3 and length 10
                // give index 0.
                int last = ((head + count) - 1) % ((Object[]) items).length;
                // A timestamp that is not after the newest one drops everything queued so far.
                if (timeout <= ((long[]) queue)[last]) {
                    synchronized (this) {
                        head = 0;
                        count = 0;
                        Arrays.fill((Object[]) items, null);
                    }
                }
            }
            // The buffer grows before writing, so the slot after the newest entry is always free.
            expand();
            int last = (head + count) % ((Object[]) items).length;
            ((long[]) queue)[last] = timeout;
            ((Object[]) items)[last] = value;
            count++;
        }
    }

    /**
     * Posts to the main looper, so the work runs later on the main thread and never within this
     * call.
     */
    public void postDrain() {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new E_2(29, this));
    }
}
