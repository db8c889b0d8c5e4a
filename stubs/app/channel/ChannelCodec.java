// Stand-in for io.flutter.plugin.common.JSONMethodCodec (obfuscated name; flutter/platform uses it).
package app.channel;

public final class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();
}
