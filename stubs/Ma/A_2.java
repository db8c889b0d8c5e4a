// Stand-in for kotlinx.coroutines.CoroutineScope (obfuscated name): d is coroutineContext.
package Ma;

public interface A_2 {
    pa.f_2 d();
}
