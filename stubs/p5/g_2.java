// Stand-in for the Alipay transport context holder (obfuscated name p5.g_2).
package p5;

import android.content.Context;

public final class g_2 {
    public static Context context;

    private g_2() {}

    public static Context e() {
        return context;
    }
}
