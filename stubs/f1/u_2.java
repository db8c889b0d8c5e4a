// Stand-in for Media3 sample output callback (obfuscated name; only dead branches of ha.M_2 use it).
package f1;

public interface u_2 {
    void c(long timeUs, e1.q data);
}
