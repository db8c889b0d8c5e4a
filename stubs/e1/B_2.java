// Stand-in for Media3's SystemHandlerWrapper (obfuscated name e1.B_2): a = the Handler.
package e1;

import android.os.Handler;

public class B_2 {
    public final Handler a;

    public B_2(Handler a) {
        this.a = a;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
