// Stand-in for kotlin.jvm.functions.Function1 (descriptive name).
package app.function;

public interface ActionCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
