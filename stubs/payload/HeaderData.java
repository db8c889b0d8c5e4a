// Stand-in for a GMS SafeParcelable sign-in header (obfuscated name).
package payload;

public class HeaderData implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator CREATOR = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
