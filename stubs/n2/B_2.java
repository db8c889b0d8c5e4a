// Stand-in for a Media3 reader (obfuscated name; only dead branches of ha.M_2 use it).
package n2;

public class B_2 {
    public Object c;
}
