// Stand-in for androidx.fragment.app.BackStackRecordState (obfuscated name).
package androidx.fragment.app;

public class b_2 {
    public static final android.os.Parcelable.Creator CREATOR = null;

    public b_2(android.os.Parcel parcel) {
    }
}
