// Stand-in for a class of Firebase (obfuscated name).
package com.google.firebase.messaging;

public class s_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    /** The four-field holder (notification presentation: title, body, publicBody, badgeCount). */
    public s_2(Object b, Object c, Object d, Object e, int tag) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public s_2(int kind, boolean flag) {
    }

    public void m(X.n_2 key, java.util.Map.Entry entry) {
        throw new UnsupportedOperationException();
    }

    /** build HMAC parameters. */
    public app.keyparams.HmacParameters i() {
        throw new UnsupportedOperationException();
    }
}
