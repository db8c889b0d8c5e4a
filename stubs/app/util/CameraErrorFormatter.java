// Stand-in for a CameraX error-name helper (obfuscated name).
package app.util;

public final class CameraErrorFormatter {
    public static String describe(int error) {
        return "CameraError(" + error + ")";
    }
}
