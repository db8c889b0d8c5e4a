// Stand-in for kotlinx.coroutines.Deferred (obfuscated name).
package Ma;

public interface H_2 {
    /** getCompleted. */
    Object h();
}
