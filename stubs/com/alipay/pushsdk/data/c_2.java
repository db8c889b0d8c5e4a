// Stand-in for com.alipay.pushsdk.data.c_2 (mPaaS push SDK NotifierInfo: a = message data, b = message key; obfuscated name).
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    public String a;
    public String b;

    public c_2() {
    }

    public c_2(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }
}
