// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Oa;

public interface j {
    /** tryEmit. */
    boolean i(Object value);
}
