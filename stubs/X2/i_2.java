// Stand-in for androidx.work.Data (obfuscated name).
package X2;

public class i_2 {
    public static final i_2 b = new i_2(new java.util.HashMap());
    public final java.util.Map a;

    public i_2(java.util.Map values) {
        this.a = values;
    }
}
