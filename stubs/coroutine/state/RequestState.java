// Stand-in for a Kotlin coroutine state-machine value type (obfuscated library code).
package coroutine.state;

public class RequestState {
}
