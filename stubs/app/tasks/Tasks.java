// Stand-in for a class of Media3/ExoPlayer (renamed here Tasks).
package app.tasks;

public class Tasks {
    public static TaskBridge DEFAULT;

    /** of(value). */
    public static Object single(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /** copyOf(values). */
    public static Object copyOf(Object values) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList((java.util.Collection) values));
    }
}
