// Stand-in for Media3 Player.Listener (obfuscated name; only dead branches of ha.M_2 use it).
package b1;

public class J_2 {
    public void p(Object value) {
    }

    public void D(d_2 value) {
    }

    public void E(d1.c_2 value) {
    }

    public void v(D_2 value) {
    }

    public void x(java.util.List items) {
    }
}
