// Stand-in for com.google.firebase.encoders.proto.AtProtobuf value (obfuscated name).
package app.common;

public final class FieldConfig {
    public final int tag;
    public final Priority priority;

    public FieldConfig(int tag, Priority priority) {
        this.tag = tag;
        this.priority = priority;
    }
}
