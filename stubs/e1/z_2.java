// Stand-in for Media3's Clock (obfuscated name e1.z_2): a(looper, callback) creates a handler wrapper.
package e1;

import android.os.Handler;
import android.os.Looper;

public class z_2 {
    public B_2 a(Looper looper, Handler.Callback callback) {
        return new B_2(new Handler(looper, callback));
    }
}
