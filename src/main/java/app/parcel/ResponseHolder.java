/*
 * Carries a version number and two optional parcelable parts, and writes them to a Parcel as
 * entries 1 to 3 inside a single framed header.
 */
package app.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ParcelWriter;
import app.caldatix.ParcelableCreator;

import payload.HeaderData;

import response.ResponseData;

import parcelable.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务返回数据包装类
 */
public final class ResponseHolder extends AbstractParcelable {

    @NonNull
    public static final Parcelable.Creator<ResponseHolder> CREATOR =
            new ParcelableCreator(13);

    public final int version;

    @Nullable
    public final ResponseData header;

    @Nullable
    public final HeaderData body;

    public ResponseHolder(int version, @Nullable ResponseData header, @Nullable HeaderData body) {
        this.version = version;
        this.header = header;
        this.body = body;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int optionFlags) {
        // Pairs with finishHeader below, so every entry must be written between the two calls.
        int startAdapter = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // Field header holds ResponseData and body holds HeaderData. Each is passed with the
        // caller's flags as entries 2 and 3, and either may be null.
        ParcelWriter.writeParcelable(parcel, 2, header, optionFlags);
        ParcelWriter.writeParcelable(parcel, 3, body, optionFlags);
        ParcelWriter.finishHeader(parcel, startAdapter);
    }
}
