// Stand-in for a GMS SafeParcelable response item (obfuscated name).
package app.response;

public class ResponseItem {
    public static final android.os.Parcelable.Creator CREATOR = null;
}
