// Stand-in for DataTransport scheduler holder (obfuscated name; only dead branches of ha.M_2 use it).
package n6;

public class h_2 {
    public Object i;
}
