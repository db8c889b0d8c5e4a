// Stand-in for androidx.camera.core.impl.utils.futures.FutureCallback (obfuscated name).
package app.futures;

public interface FutureListener {
    void onEvent(Object result);

    void onFailure(Throwable t);
}
