// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (obfuscated name).
package app.common;

public final class ParcelWriter {
    /** Writes a field header: the id in the low 16 bits, the size in the high 16 bits. */
    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /** Writes a header with a size placeholder and returns the position after it. */
    public static int beginHeader(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishHeader(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        writeString(parcel, id, value, false);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        writeParcelable(parcel, id, value, flags, false);
    }
}
