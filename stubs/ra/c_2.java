// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (obfuscated name): j is invokeSuspend.
package ra;

public abstract class c_2 implements pa.c_2 {
    public final pa.c_2 completion;

    public c_2(pa.c_2 completion) {
        this.completion = completion;
    }

    public abstract Object j(Object result);
}
