// Stand-in for an Alipay transport experiment flag (obfuscated name).
package app.common;

public final class EnvFlags {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
