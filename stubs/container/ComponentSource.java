// Stand-in for Firebase ComponentContainer (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package container;

public interface ComponentSource {
    Object get(Class type);
}
