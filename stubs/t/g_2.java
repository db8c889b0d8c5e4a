// Stand-in for an AndroidX lifecycle entry owner (obfuscated name).
package t;

public class g_2 {
    public final java.util.Set<f_2> entries = new java.util.LinkedHashSet<>();
    public final g_2 b = this;

    public void b(f_2 entry) {
        entries.remove(entry);
    }
}
