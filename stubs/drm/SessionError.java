// Stand-in for Media3 DrmSession.DrmSessionException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package drm;

public class SessionError extends java.io.IOException {
}
