// Stand-in for kotlin.jvm.functions.Function2 (obfuscated name).
package za;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
