// Stand-in for com.google.firebase.encoders.ObjectEncoder (obfuscated name).
package z7;

public interface ObjectEncoder {
    void accept(Object value, Object context);
}
