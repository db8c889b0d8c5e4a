// Stand-in for Firebase Component (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package components;

public class ComponentSpec {
    public Factory factory;
}
