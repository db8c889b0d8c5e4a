// Stand-in for com.google.firebase.encoders.proto.AtProtobuf value (obfuscated name).
package app.common;

public final class EncodedFieldTag {
    public final int tag;
    public final EncodeMode mode;

    public EncodedFieldTag(int tag, EncodeMode mode) {
        this.tag = tag;
        this.mode = mode;
    }
}
