// Stand-in for a CameraX capture completion signal (obfuscated name).
package app.pipeline;

public class CaptureCompletion {
    public final java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

    public void complete() {
        latch.countDown();
    }
}
