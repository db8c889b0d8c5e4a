// Stand-in for DataTransport store function (obfuscated name; only dead branches of ha.M_2 use it).
package j1;

public class d_2 {
    public d_2(int kind) {
    }
}
