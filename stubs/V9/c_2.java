// Stand-in for io.flutter.plugin.common.BinaryMessenger.BinaryReply (obfuscated name; only dead branches of ha.M_2 use it).
package V9;

public interface c_2 {
    void l(Object reply);
}
