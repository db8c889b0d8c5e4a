// Stand-in for DataTransport LogEventDropped.Reason (obfuscated name; only dead branches of ha.M_2 use it).
package k6;

public enum c_2 {
    MESSAGE_TOO_OLD
}
