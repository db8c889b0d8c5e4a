// Stand-in for com.google.android.gms.internal.base.zac (obfuscated name).
package app.binder;

public final class StubHelper {
    public static final int FLAG = 0;

    public static void writeParcelable(android.os.Parcel data, Object value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            ((android.os.Parcelable) value).writeToParcel(data, 0);
        }
    }
}
