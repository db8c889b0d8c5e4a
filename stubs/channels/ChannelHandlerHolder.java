// Stand-in for a class of the Flutter engine / plugins (renamed here ChannelHandlerHolder).
package channels;

public class ChannelHandlerHolder {
    public Object handler;
}
