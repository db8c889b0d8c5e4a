/*
 * Wraps a label and an optional list of strings and writes them to a Parcel inside one framed
 * header, with the list as entry 1 and the label as entry 2.
 */
package app.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ParcelWriter;
import app.caldatix.ParcelableCreator;

import parcelable.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of strings and a label.
 */
public final class StringListHolder extends AbstractParcelable {

    @NonNull
    public static final Parcelable.Creator<StringListHolder> CREATOR =
            new ParcelableCreator(11);

    @Nullable
    public final List items;

    @NonNull
    public final String label;


    public StringListHolder(@NonNull String label, @Nullable ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // A null list writes nothing for entry 1, so that entry is absent from the parcel; a
        // non-null list gets its own nested frame.
        if (null != items) {
            int listStart = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeStringList(items);
            ParcelWriter.finishHeader(parcel, listStart);
        }

        ParcelWriter.writeString(parcel, 2, label);
        ParcelWriter.finishHeader(parcel, start);
    }
}
