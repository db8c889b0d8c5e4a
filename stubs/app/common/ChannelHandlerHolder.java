// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager.BroadcastRecord (obfuscated name).
package app.common;

public class ChannelHandlerHolder {
    public final Object first;
    public final Object second;

    public ChannelHandlerHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
