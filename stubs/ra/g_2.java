// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name): h is create.
package ra;

public abstract class g_2 extends c_2 {
    public final int arity;

    public g_2(int arity, pa.c_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public pa.c_2 h(Object value, pa.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
