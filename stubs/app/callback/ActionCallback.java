// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name).
package app.callback;

public interface ActionCallback {
    Object invoke(Object value);
}
