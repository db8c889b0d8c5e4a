// Stand-in for kotlin.jvm.functions.Function1 (descriptive name).
package functions;

public interface ActionCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
