// Stand-in for Media3 MediaLoadData (obfuscated name; only dead branches of ha.M_2 use it).
package v1;

public class g_2 {
    public Object a;
}
