// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services): id and email.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only id and email, as public fields; Play services' class also holds name, tokens and
 * scopes.
 */
public final class GoogleSignInAccount implements Parcelable {
    public final String id;
    public final String email;

    public GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel in) { return new GoogleSignInAccount(in.readString(), in.readString()); }
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
    }
}
