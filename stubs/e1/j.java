// Stand-in for Media3 ListenerSet.Event (obfuscated name; only dead branches of ha.M_2 use it).
package e1;

public interface j {
    void a(Object listener);
}
