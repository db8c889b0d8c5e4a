// Stand-in for androidx.camera.core.SurfaceOutput (obfuscated name).
package app.surface;

public interface OutputSurface {
    void close();
}
