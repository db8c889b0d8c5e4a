// Stand-in for io.flutter.plugin.common.StandardMethodCodec (obfuscated name).
package app.channel;

public final class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();
}
