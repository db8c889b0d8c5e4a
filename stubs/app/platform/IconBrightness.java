// Stand-in for io.flutter.embedding.engine.systemchannels.PlatformChannel.Brightness (obfuscated name).
package app.platform;

public enum IconBrightness {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    public final String encodedName;

    IconBrightness(String encodedName) {
        this.encodedName = encodedName;
    }

    public static IconBrightness fromValue(String value) throws NoSuchFieldException {
        for (IconBrightness brightness : values()) {
            if (brightness.encodedName.equals(value)) {
                return brightness;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + value);
    }
}
