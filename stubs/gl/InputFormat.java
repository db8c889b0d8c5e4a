// Stand-in for CameraX GLUtils.InputFormat (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package gl;

public enum InputFormat {
    DEFAULT,
    YUV
}
