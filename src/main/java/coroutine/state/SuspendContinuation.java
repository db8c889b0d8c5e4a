/*
 * Holds the resume state of a suspended HttpUrlRequest.dispatch call. It keeps the request, text,
 * callback and state locals alongside the resume label. When resumed, j stores the result and
 * calls dispatch again with this continuation.
 */
package coroutine.state;

public final class SuspendContinuation extends ra.c_2 {
   public HttpUrlRequest request;
   public String text;
   public za.l_2 callback;
   public RequestState state;
   public Object result;
   public int label;

   public SuspendContinuation(HttpUrlRequest outer, ra.c_2 c) {
      super(c);
      this.outer = outer;
   }

   @Override public final Object j(Object result) {
      this.result  = result;
      // high bit marks this continuation as being resumed
      this.label  |= Integer.MIN_VALUE;
      return outer.dispatch(null, null, this);
   }

   public final HttpUrlRequest outer;
}
