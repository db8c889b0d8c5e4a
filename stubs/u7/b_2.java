// Stand-in for Firebase's ComponentContainer (obfuscated name).
package u7;

public interface b_2 {
    Object a(Class<?> type);

    G7.a_2 b(components.DependencyKey key);

    Object c(components.DependencyKey key);

    G7.a_2 e(Class<?> type);

    java.util.Set<Object> f(components.DependencyKey key);

    G7.a_2 g(components.DependencyKey key);
}
