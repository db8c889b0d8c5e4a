// Stand-in for GMS's zac.zad (write a Parcelable).
package ipc;

public final class ParcelHelper {
    public static void writeParcelable(android.os.Parcel parcel, android.os.Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
