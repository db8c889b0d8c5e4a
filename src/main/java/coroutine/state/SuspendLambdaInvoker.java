/*
 * Adapts a two-argument suspend block so each invocation runs in a fresh copy bound to the
 * incoming scope value. f calls h to build that copy, then runs its j. j takes the dispatcher
 * element from the scope's context and starts a BlockingBlock over a new holder in UNDISPATCHED
 * mode. It then waits on the same holder through AwaitBlock, or returns holder.I() once holder.T()
 * reports true.
 */
package coroutine.state;

import kotlin.jvm.internal.Intrinsics;

import Ma.A_2;
import Ma.C_2;
import Ma.E_2;
import Ma.c0_2;

import O6.K2_2;

public final class SuspendLambdaInvoker extends ra.g_2 implements za.p_2 {
   public SuspendLambdaInvoker(za.p_2 block, pa.c_2 c) {
      super(2, c);
      delegate = (ra.g_2) block;
   }

   @Override public final Object f(Object p1, Object p2) {
      return ((SuspendLambdaInvoker) h(p1, (pa.c_2) p2)).j(la.p_2.a);
   }

   @Override public final pa.c_2 h(Object value, pa.c_2 c) {
      // A new instance per call gives each invocation its own scope field, so concurrent callers
      // do not overwrite one another's scope.
      SuspendLambdaInvoker $this$create = new SuspendLambdaInvoker((za.p_2) delegate, c);
      $this$create.scope = value;
      return $this$create;
   }

   @Override public final Object j(Object result) {
      K2_2.b(result);

      A_2 scope = (A_2) this.scope;
      pa.f_2 dispatcher = scope.d().D(pa.d_2.a);
      // Fails here if the scope's context has no element for that key, before anything is started.
      Intrinsics.checkNotNull(dispatcher);
      pa.e_2 context = (pa.e_2) dispatcher;

      Ma.s_2 holder = new Ma.s_2();

      C_2 start = C_2.UNDISPATCHED;

      BlockingBlock block = new BlockingBlock(holder, (za.p_2) delegate, null);

      E_2.u(c0_2.a, context, start, block);
      // keep waiting for the result when the wait is interrupted
      while (!holder.T()) {
         try {
            if (false) {
               throw (InterruptedException) null;
            }
            return E_2.z(context, new AwaitBlock(holder, null));
         } catch (InterruptedException ie) {
         }
      }

      return holder.I();
   }

   public final ra.g_2 delegate;

   public Object scope;
}
