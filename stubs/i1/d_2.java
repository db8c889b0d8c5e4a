// Stand-in for Media3 DecoderCounters (obfuscated name; only dead branches of ha.M_2 use it).
package i1;

public class d_2 {
    public int g;
    public int e;
}
