// Stand-in for androidx.work.impl.utils.NetworkRequestCompat (obfuscated name).
package g3;

public class e_2 {
    public final android.net.NetworkRequest a;

    public e_2(android.net.NetworkRequest request) {
        this.a = request;
    }
}
