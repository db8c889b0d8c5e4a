// Stand-in for a CameraX/GMS callback role merged into CallbackAdapter (only dead branches use it).
package futures;

public interface Listener {
    void accept(Object client, Object completionSource);

    void shutdownCamera(Throwable terminationCause);
}
