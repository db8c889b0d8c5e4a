// Stand-in for io.flutter.plugin.common.BasicMessageChannel.MessageHandler (obfuscated name; only dead branches of ha.M_2 use it).
package V9;

public interface b_2 {
    void d(Object message, M5.f_2 reply);
}
