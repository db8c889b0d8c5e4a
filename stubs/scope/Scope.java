// Stand-in for a coroutine scope type (obfuscated library name).
package scope;

public interface Scope {
}
