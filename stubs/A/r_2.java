// Stand-in for a CameraX predicate helper (obfuscated name).
package A;

public final class r_2 {
    public static boolean c(Object target) {
        return target != null;
    }
}
