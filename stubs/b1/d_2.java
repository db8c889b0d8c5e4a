// Stand-in for a Media3 value type (obfuscated name; only dead branches of ha.M_2 use it).
package b1;

public class d_2 {
}
