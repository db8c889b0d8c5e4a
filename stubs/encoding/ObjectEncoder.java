// Stand-in for com.google.firebase.encoders.ObjectEncoder (obfuscated name).
package encoding;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}
