// Stand-in for Flutter's JSONMethodCodec under the scribe channel's name: it is app.channel.ChannelCodec (INSTANCE included).
package channel;

public final class ScribeCodec extends app.channel.ChannelCodec {
}
