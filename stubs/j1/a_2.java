// Stand-in for Media3 analytics collector (obfuscated name; only dead branches of ha.M_2 use it).
package j1;

public class a_2 {
}
