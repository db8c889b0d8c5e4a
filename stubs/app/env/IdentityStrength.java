// Stand-in for the mPaaS RPC attribute/link switches (obfuscated name).
package app.env;

public final class IdentityStrength {
    public static volatile boolean enabled;
    public static volatile boolean strong;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isStrong() {
        return strong;
    }
}
