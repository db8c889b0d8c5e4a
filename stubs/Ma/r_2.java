// Stand-in for kotlinx.coroutines.CancellableContinuation (obfuscated name).
package Ma;

public interface r_2 {
}
