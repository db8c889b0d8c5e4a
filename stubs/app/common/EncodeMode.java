// Stand-in for com.google.firebase.encoders.proto.Protobuf.IntEncoding (obfuscated name).
package app.common;

public enum EncodeMode {
    DEFAULT
}
