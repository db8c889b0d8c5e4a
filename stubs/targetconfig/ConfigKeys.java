// Stand-in for a class of AndroidX CameraX (renamed here ConfigKeys).
package targetconfig;

public class ConfigKeys {
    public static final Object TARGET_CLASS = "camerax.core.target.class";
    public static final Object TARGET_NAME = "camerax.core.target.name";
}
