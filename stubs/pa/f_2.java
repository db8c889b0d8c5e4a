// Stand-in for kotlin.coroutines.CoroutineContext / its Element (obfuscated name): D is get(key).
package pa;

public interface f_2 {
    f_2 D(Object key);
}
