// Stand-in for Flutter BasicMessageChannel (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package channel;

public class MessagePipe {
    public MessagePipe(Object messenger, String name, TextCodec codec, Object taskQueue) {
    }

    public void send(Object message, Object reply) {
    }
}
