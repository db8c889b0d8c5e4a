// Stand-in for a class of WebRTC (renamed here EglThread).
package org.webrtc;

public class EglThread {
    public interface ReleaseMonitor {
        boolean onRelease(EglThread eglThread);
    }

    /** release-monitor hook. */
    public static boolean b(EglThread eglThread) {
        throw new UnsupportedOperationException();
    }
}
