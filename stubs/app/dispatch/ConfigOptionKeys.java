// Stand-in for a class of AndroidX CameraX (renamed here ConfigOptionKeys).
package app.dispatch;

public class ConfigOptionKeys {
    public static final Object STREAM_SHARING_MODE = "camerax.core.streamSharing.mode";
}
