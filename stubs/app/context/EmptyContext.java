// Stand-in for kotlin.coroutines.EmptyCoroutineContext (obfuscated name).
package app.context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
