// Stand-in for CameraX's ProcessCameraProvider repository state (obfuscated library code).
package storage;

public abstract class SecureStorage {
    public Object cameraX;
    public final Object lock = new Object();
    public pending.Controller initFuture;
    public pending.Controller shutdownFuture;
    public Object cameraInfos = new java.util.HashMap<>();
    public Object activeCameras = new java.util.HashSet<>();

    public abstract void configure(Object config, Object lifecycle);
}
