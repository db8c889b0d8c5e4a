/*
 * Tests two rules used by the push bind, unbind and init jobs. The first is how failures map to a
 * retry decision: from a code found in an exception's cause chain, or from a code string. The
 * second is that the task executor holds one task at a time and refuses new work once closed.
 */
package app.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the push bind/unbind and init jobs rest on: error classification and the single-slot executor. */
@RunWith(RobolectricTestRunner.class)
public class J2BindingRulesTest {
    @Test
    public void bindFailureClassifiedByFirstCodedCause() {
        // Code 6007 sits two causes deep, so classify must walk the cause chain to reach it.
        Throwable wrapped = new RuntimeException(new IllegalStateException(new s4.e_2(6007, "denied")));
        assertEquals(RetryDecision.OPERATOR_ACTION, FailureClassifier.classify(wrapped));
        assertEquals(RetryDecision.RETRY, FailureClassifier.classify(new RuntimeException(new s4.e_2(6006, "x"))));
        // Surrounding spaces are tolerated: " 1001 " is classified as OPERATOR_ACTION, while the
        // non-numeric "E42" falls back to RETRY.
        assertEquals(RetryDecision.OPERATOR_ACTION, FailureClassifier.classifyCode(" 1001 "));
        assertEquals(RetryDecision.RETRY, FailureClassifier.classifyCode("E42"));
        // With no code anywhere in the chain, the decision is RETRY.
        assertEquals(RetryDecision.RETRY, FailureClassifier.classify(new RuntimeException("no code")));
    }

    @Test
    public void busyExecutorRefusesSecondTask() throws Exception {
        TaskExecutor executor = new TaskExecutor();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch started = new CountDownLatch(1);
        // The first task signals that it has started, then blocks for up to five seconds on the
        // release latch, so the executor stays busy.
        assertTrue(executor.submit(() -> {
            started.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            return la.p_2.a;
        }));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // While the first task still runs, a second submit is refused rather than queued.
        assertFalse(executor.submit(() -> la.p_2.a));
        release.countDown();
        executor.close();
        // After close(), submit keeps refusing.
        assertFalse(executor.submit(() -> la.p_2.a));
    }
}
