// Stand-in for DataTransport TransportContext (obfuscated name; only dead branches of ha.M_2 use it).
package h6;

public class i_2 {
}
