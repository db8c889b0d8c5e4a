// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (obfuscated name).
package androidx.fragment.app;

public class c0_2 {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public String a;
    public int b;
}
