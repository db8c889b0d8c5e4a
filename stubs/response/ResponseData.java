// Stand-in for a GMS SafeParcelable response (obfuscated name).
package response;

public class ResponseData implements android.os.Parcelable {
    /**
     * Null CREATOR and empty writeToParcel, unlike a real SafeParcelable.
     */
    public static final android.os.Parcelable.Creator CREATOR = null;
    public final int code;
    public final Object first;
    public final Object second;

    public ResponseData(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
