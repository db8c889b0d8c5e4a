// Stand-in for a class of AndroidX CameraX (renamed here MediaCodecDefaultDataSpaceQuirk).
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {

}
