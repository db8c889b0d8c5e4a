// Stand-in for flutter_aliplayer channel registry (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package registry;

public class ChannelRegistry {
    public final java.util.concurrent.ConcurrentHashMap channels = new java.util.concurrent.ConcurrentHashMap();

    public boolean contains(String name) {
        return name != null && channels.containsKey(name);
    }

    public channel.MessagePipe get(String name) {
        return (channel.MessagePipe) channels.get(name);
    }
}
