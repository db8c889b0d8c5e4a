// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class q {
    public final java.util.Map a;
    public final java.util.Set b;

    public q() {
        this(java.util.Collections.emptyMap(), java.util.Collections.emptySet());
    }

    public q(java.util.Map profiles, java.util.Set dynamicRanges) {
        this.a = profiles;
        this.b = dynamicRanges;
    }
}
