// Stand-in for Flutter's StandardMethodCodec (the stand-in messenger passes calls as objects, so the codec only names the wire format).
package channel;

public final class DefaultCodec {
    public static final DefaultCodec INSTANCE = new DefaultCodec();
}
