// Stand-in for androidx.fragment.app.FragmentState (obfuscated name).
package androidx.fragment.app;

public class l0_2 {
    public l0_2(android.os.Parcel parcel) {
    }
}
