// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e1;

public class a_2 {
    /** getFloat(format, key, default). */
    public static float j(android.media.MediaFormat format, String key, float defaultValue) {
        return format.containsKey(key) ? format.getFloat(key) : defaultValue;
    }

    public static b1.o_2 d(android.media.MediaFormat format) {
        throw new UnsupportedOperationException();
    }
}
