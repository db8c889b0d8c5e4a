// Stand-in for a channel description (descriptive name channel.ChannelSpec).
package channel;

public interface ChannelSpec {
}
