// Stand-in for kotlin.coroutines.CoroutineContext (descriptive name).
package coroutines;

public interface CoroutineContext {
}
