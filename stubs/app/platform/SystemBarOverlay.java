// Stand-in for io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay (obfuscated name).
package app.platform;

public enum SystemBarOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String encodedName;

    SystemBarOverlay(String encodedName) {
        this.encodedName = encodedName;
    }

    public static SystemBarOverlay fromValue(String value) throws NoSuchFieldException {
        for (SystemBarOverlay overlay : values()) {
            if (overlay.encodedName.equals(value)) {
                return overlay;
            }
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + value);
    }
}
