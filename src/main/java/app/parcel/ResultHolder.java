/*
 * Pairs a result code with an optional ResultData payload and writes both to a Parcel as entries 1
 * and 2 within one framed header.
 */
package app.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ParcelWriter;
import app.caldatix.ParcelableCreator;

import payload.ResultData;

import parcelable.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结果解析容器
 */
public final class ResultHolder extends AbstractParcelable {

    @NonNull
    public static final Parcelable.Creator<ResultHolder> CREATOR =
            new ParcelableCreator(12);

    public final int code;

    @Nullable
    public final ResultData payload;

    public ResultHolder(int code, @Nullable ResultData payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int optionFlags) {
        // The returned start position is closed by finishHeader only after both entries, so any
        // new entry belongs before that call.
        int startAdapter = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        // The payload may be null, and it goes out with the caller's flags.
        ParcelWriter.writeParcelable(parcel, 2, payload, optionFlags);
        ParcelWriter.finishHeader(parcel, startAdapter);
    }
}
