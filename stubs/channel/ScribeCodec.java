// Stand-in for Flutter's JSONMethodCodec (the stand-in messenger passes calls as objects, so the codec only names the wire format).
package channel;

public final class ScribeCodec {
    public static final ScribeCodec INSTANCE = new ScribeCodec();
}
