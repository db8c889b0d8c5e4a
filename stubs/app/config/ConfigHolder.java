// Stand-in for a GMS SafeParcelable holder (obfuscated name).
package app.config;

public class ConfigHolder {
    public int value;

    public ConfigHolder(android.os.Parcel parcel) {
    }
}
