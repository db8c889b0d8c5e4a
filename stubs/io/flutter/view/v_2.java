// Stand-in for Flutter's TextureRegistry.SurfaceProducer.Callback (obfuscated name).
package io.flutter.view;

public interface v_2 {
    void onSurfaceAvailable();

    void onSurfaceCleanup();
}
