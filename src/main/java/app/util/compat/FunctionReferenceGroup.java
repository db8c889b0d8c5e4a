package app.util.compat;

import app.notification.JsonFields;

/** Function references held as Function1; the selector picks the referenced function. */
public final class FunctionReferenceGroup extends Aa.h_2 implements app.function.ActionCallback {
    public final Object receiver;
    public final int selector;

    public FunctionReferenceGroup(int arity, Object receiver, Class owner, String name, String signature,
                                  int flags, int unused, int selector) {
        super(arity, owner, name, signature, flags);
        this.receiver = receiver;
        this.selector = selector;
    }

    @Override
    public Object apply(Object argument) {
        switch (selector) {
            default:
                // 5: JsonFields.secureRandomHex
                return JsonFields.secureRandomHex(((Number) argument).intValue());
        }
    }
}
