// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package f1;

public class a_2 {
    public final String a;
    public final byte[] b;

    public a_2(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.a = key;
        this.b = value;
    }
}
