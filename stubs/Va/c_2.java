// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Va;

public interface c_2 {
    /** unlock(owner). */
    void e(Object owner);
}
