// Stand-in for a class of AndroidX CameraX (renamed here MutableConfig).
package app.dispatch;

public class MutableConfig {
    public final java.util.Map options = new java.util.LinkedHashMap();

    public Object getOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public void putOption(Object key, Object value) {
        options.put(key, value);
    }
}
