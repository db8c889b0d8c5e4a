// Stand-in for flutter_aliplayer channel registry holder (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package aliplayer;

public final class Channels {
    public static final registry.ChannelRegistry registry = new registry.ChannelRegistry();
}
