// Stand-in for io.flutter.plugin.common.EventChannel.EventSink (obfuscated name).
package app.channel;

public interface EventSinkImpl {
    void success(Object event);

    void error(String code, String message, Object details);
}
