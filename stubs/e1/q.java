// Stand-in for Media3 sample buffer (obfuscated name; only dead branches of ha.M_2 use it).
package e1;

public class q {
    /** data, read position, limit. */
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** bytesLeft. */
    public int a() {
        return c - b;
    }

    /** reset(limit): a zeroed buffer of that size. */
    public void J(int limit) {
        a = a.length < limit ? new byte[limit] : a;
        b = 0;
        c = limit;
    }
}
