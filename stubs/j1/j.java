// Stand-in for Media3 analytics listener state (obfuscated name; only dead branches of ha.M_2 use it).
package j1;

public class j {
    public b1.G_2 o;
    public int y;
    public int z;
    public Object w;
}
