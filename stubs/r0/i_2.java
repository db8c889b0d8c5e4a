// Stand-in for concurrent-futures CallbackToFutureAdapter.Resolver (obfuscated name; only dead branches of ha.M_2 use it).
package r0;

public interface i_2 {
    Object k(h_2 completer);
}
