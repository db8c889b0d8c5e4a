// Stand-in for Flutter's PlatformChannel.DeviceOrientation (obfuscated name).
package U9;

public enum d_2 {
    PORTRAIT_UP, LANDSCAPE_LEFT, PORTRAIT_DOWN, LANDSCAPE_RIGHT
}
