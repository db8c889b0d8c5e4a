// Stand-in for Firebase ComponentFactory (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package components;

public interface Factory {
    Object create(container.ComponentSource container);
}
