// Stand-in for a class of AndroidX CameraX (renamed here ConfigUtils).
package app.dispatch;

public class ConfigUtils {
    public static Object copyOf(MutableConfig config) {
        MutableConfig copy = new MutableConfig();
        copy.options.putAll(config.options);
        return copy;
    }
}
