/*
 * Wraps a code, flag bits and an Intent and writes them to a Parcel as entries 1 to 3 inside one
 * framed header.
 */
package app.parcel;

import app.common.ParcelWriter;
import app.caldatix.ParcelableCreator;

import parcelable.AbstractParcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 解析Intent的包装板
 */
public final class IntentHolder extends AbstractParcelable {

    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelableCreator(10);

    public final int code;
    public final int flags;
    public final Intent intent;

    /**
     * @param code  响应码
     * @param flags 标志位
     * @param intent   响应数据
     */
    public IntentHolder(int code, int flags, Intent intent) {
        this.code = code;
        this.flags = flags;
        this.intent = intent;
    }

    /**
     * @param parcel Parcel
     * @param flags  标志位
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be handed to finishHeader after the last entry,
        // which closes the frame.
        int startAdapter = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        // The flags parameter shadows the field: this.flags above writes the stored value, while
        // the caller's parcel flags reach only the Intent.
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.finishHeader(parcel, startAdapter);
    }
}
