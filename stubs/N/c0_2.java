// Stand-in for an obfuscated merged Runnable (kind 21: FirebaseMessaging token fetch into a TaskCompletionSource).
package N;

import com.google.firebase.messaging.FirebaseMessaging;

public class c0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public c0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind != 21) {
            throw new UnsupportedOperationException("c0_2 kind " + kind);
        }
        U6.i_2 source = (U6.i_2) b;
        try {
            source.b(((FirebaseMessaging) a).blockingGetToken());
        } catch (Exception e) {
            source.c(e);
        }
    }
}
