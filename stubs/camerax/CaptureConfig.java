// Stand-in for CameraX CaptureConfig (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public class CaptureConfig {
    public static final Object qualityOption = new Object();
    public static final Object rotationOption = new Object();
    public final Options options = new Options();

    public static class Options {
        public Object retrieve(Object option, Object defaultValue) {
            return defaultValue;
        }
    }
}
