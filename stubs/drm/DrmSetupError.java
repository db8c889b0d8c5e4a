// Stand-in for Media3 UnsupportedDrmException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package drm;

public class DrmSetupError extends Exception {
}
