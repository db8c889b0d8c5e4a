/*
 * Holds one shared zero-argument call handle for System.currentTimeMillis. It is built with that
 * method's name and signature, and each b() call reads the clock afresh and returns the time boxed
 * as a Long.
 */
package app.notification;

public final class CurrentTimeMillisCall extends Aa.h_2 implements za.a_2 {

    public static final CurrentTimeMillisCall CURRENT_TIME_MILLIS =
            new CurrentTimeMillisCall(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object b() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisCall(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
