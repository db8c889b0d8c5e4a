// Stand-in for kotlin.jvm.functions.Function0 (descriptive name).
package functions;

public interface LongClock extends za.a_2 {
    Object call();

    @Override
    default Object b() {
        return call();
    }
}
