/*
 * Checks that the AsyncTaskExecutor singleton runs three tasks added under the name "job" in the
 * order they were added, each on a thread whose name starts with NORMAL_ASYNC_ and ends with _job.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncTaskExecutorOrderTest {
    @Test
    public void tasksRunOneAfterAnotherOnNamedPoolThreads() throws Exception {
        List<String> ran = new CopyOnWriteArrayList<>();
        // The latch counts down once per task, so the await holds until all three have run. The
        // copy-on-write list accepts appends from the pool threads.
        CountDownLatch done = new CountDownLatch(3);
        AsyncTaskExecutor executor = AsyncTaskExecutor.getInstance();
        for (int i = 1; i <= 3; i++) {
            int n = i;
            executor.addTask(() -> {
                ran.add(n + "@" + Thread.currentThread().getName());
                done.countDown();
            }, "job");
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(3, ran.size());
        for (int i = 0; i < 3; i++) {
            String entry = ran.get(i);
            // Entry i must come from task i+1, so the list must begin with "1@NORMAL_ASYNC_"; any
            // reordering of the tasks fails this check.
            assertTrue(entry, entry.startsWith((i + 1) + "@NORMAL_ASYNC_") && entry.endsWith("_job"));
        }
    }
}
