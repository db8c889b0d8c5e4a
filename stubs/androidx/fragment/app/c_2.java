// Stand-in for androidx.fragment.app.BackStackState (obfuscated name).
package androidx.fragment.app;

public class c_2 {
    public static final android.os.Parcelable.Creator CREATOR = null;

    public c_2(android.os.Parcel parcel) {
    }
}
