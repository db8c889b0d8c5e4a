// Stand-in for kotlin.coroutines.Continuation (obfuscated name).
package pa;

public interface c_2 {
}
