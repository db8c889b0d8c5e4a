// Stand-in for kotlin.NotImplementedError (obfuscated name).
package la;

public class h_2 extends Error {
    public h_2(int unused) {
        super("An operation is not implemented.");
    }
}
