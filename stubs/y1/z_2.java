// Stand-in for Media3 LoadEventInfo (obfuscated name; only dead branches of ha.M_2 use it).
package y1;

public class z_2 {
}
