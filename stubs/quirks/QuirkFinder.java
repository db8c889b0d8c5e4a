// Stand-in for CameraX's DeviceQuirks.get (no device quirks here).
package quirks;

public final class QuirkFinder {
    public static Object get(Class<?> quirk) {
        return null;
    }
}
