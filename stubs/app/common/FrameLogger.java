// Stand-in for a Media3 frame-timing debug logger (obfuscated name); logging is off in release builds.
package app.common;

public final class FrameLogger {
    public static void log() {
    }
}
