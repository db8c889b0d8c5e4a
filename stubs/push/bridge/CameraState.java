// Stand-in for CameraX's InternalInitState.
package push.bridge;

public enum CameraState {
    UNINITIALIZED, INITIALIZING, INITIALIZING_ERROR, INITIALIZED, SHUTDOWN
}
