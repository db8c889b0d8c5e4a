// Stand-in for Firebase's RemoteMessage (obfuscated name): a the raw bundle, b the cached data map, c the cached notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public class r_2 {
    public final Bundle a;
    public p0.e_2 b;
    public C5.d_2 c;

    public r_2(Bundle bundle) {
        this.a = bundle;
    }
}
