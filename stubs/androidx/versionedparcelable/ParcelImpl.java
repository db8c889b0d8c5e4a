// Stand-in for androidx.versionedparcelable.ParcelImpl.
package androidx.versionedparcelable;

public class ParcelImpl {
    public ParcelImpl(android.os.Parcel parcel) {
    }
}
