// Stand-in for androidx.camera.core.processing.TargetUtils (obfuscated name).
package app.common;

public final class TargetNames {
    public static String describe(int targets) {
        return "targets=" + targets;
    }
}
