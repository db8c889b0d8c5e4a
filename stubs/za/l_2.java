// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name).
package za;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
