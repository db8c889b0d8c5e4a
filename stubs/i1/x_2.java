// Stand-in for a Media3 holder (obfuscated name; only dead branches of ha.M_2 use it).
package i1;

public class x_2 {
    public Holder a;

    public static class Holder {
        public Object T;
    }
}
