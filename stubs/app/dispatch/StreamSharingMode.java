// Stand-in for a class of AndroidX CameraX (renamed here StreamSharingMode).
package app.dispatch;

public class StreamSharingMode {
    public static final Object STREAM_SHARING = "STREAM_SHARING";
}
