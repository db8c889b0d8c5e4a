// Stand-in for an Alipay transport per-context flag (obfuscated name).
package app.support;

public final class ContextFlags {
    public static boolean isEnabled(android.content.Context context) {
        return false;
    }
}
