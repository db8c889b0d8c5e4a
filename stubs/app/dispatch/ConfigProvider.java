// Stand-in for a class of AndroidX CameraX (renamed here ConfigProvider).
package app.dispatch;

public interface ConfigProvider {
    ConfigOptionKeys createConfigProvider();

    MutableConfig getConfig();
}
