// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package d3;

public class f_2 {
    public final Object c = new Object();
    public final java.util.Set d = new java.util.LinkedHashSet();

    /** stopTracking. */
    public void d() {
    }
}
