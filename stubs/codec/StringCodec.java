// Stand-in for Flutter's StringCodec (the stand-in messenger passes messages as objects).
package codec;

public final class StringCodec {
    public static final StringCodec INSTANCE = new StringCodec();
}
