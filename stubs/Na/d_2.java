// Stand-in for kotlinx.coroutines.android.HandlerContext (obfuscated name).
package Na;

public class d_2 {
    public final android.os.Handler c;

    public d_2(android.os.Handler handler) {
        this.c = handler;
    }
}
