/*
 * Supplies a Scope instance to callers through a single method.
 */
package coroutine.state;

public interface ScopeProvider {
   scope.Scope provide();
}
