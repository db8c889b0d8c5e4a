// Stand-in for DataTransport ClientMetrics (obfuscated name; only dead branches of ha.M_2 use it).
package k6;

public class a_2 {
}
