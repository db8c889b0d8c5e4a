// Stand-in for a class of AndroidX CameraX (renamed here CameraConfigProvider).
package streamsharing;

public class CameraConfigProvider extends app.dispatch.ConfigOptionKeys {
    public final Object config;

    public CameraConfigProvider(Object config) {
        this.config = config;
    }
}
