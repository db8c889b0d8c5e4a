// Stand-in for kotlinx.coroutines.Job (obfuscated name Ma.A0_2).
package Ma;

public interface A0_2 extends s0_2 {
    /** complete(value): launched jobs are not completed from outside. */
    @Override
    default boolean V(Object value) {
        return false;
    }
}
