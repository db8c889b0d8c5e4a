// Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable (obfuscated name).
package parcelable;

public abstract class AbstractParcelable implements android.os.Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
