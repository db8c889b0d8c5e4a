// Stand-in for the owner of a suspend function whose state machine SuspendContinuation carries (obfuscated library code).
package coroutine.state;

public class HttpUrlRequest {
    public Object dispatch(Object first, Object second, pa.c_2 continuation) {
        throw new UnsupportedOperationException("suspend body not modelled");
    }
}
