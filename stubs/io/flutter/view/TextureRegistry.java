// Stand-in for io.flutter.view.TextureRegistry (Flutter embedding).
package io.flutter.view;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Object callback);

        void setSize(int width, int height);

        android.view.Surface getForcedNewSurface();
    }
}
