// Stand-in for kotlin.coroutines.CoroutineContext (element lookup; descriptive name).
package scopes;

public interface ScopeHolder {
    Object get(Object key);
}
