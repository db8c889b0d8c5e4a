// Stand-in for com.google.firebase.encoders.proto.Protobuf (annotation type; obfuscated name).
package app.common;

public final class EncodedEvent {
}
