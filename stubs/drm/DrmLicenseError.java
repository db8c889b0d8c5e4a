// Stand-in for Media3 KeysExpiredException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package drm;

public class DrmLicenseError extends Exception {
}
