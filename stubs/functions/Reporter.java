// Stand-in for kotlin.jvm.functions.Function2 used as a reporter (descriptive name).
package functions;

public interface Reporter extends kotlin.jvm.functions.Function2 {
    default void report(String id, String data) {
        invoke(id, data);
    }
}
