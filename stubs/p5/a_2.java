// Stand-in for the Alipay transport process helper (obfuscated name p5.a_2).
package p5;

import android.app.Application;

public final class a_2 {
    /** Cached "is the tools process" answer. */
    public static Boolean n;

    private a_2() {}

    public static String g() {
        return Application.getProcessName();
    }
}
