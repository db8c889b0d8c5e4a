// Stand-in for Flutter StringCodec (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package channel;

public class TextCodec {
    public static final TextCodec shared = new TextCodec();
}
