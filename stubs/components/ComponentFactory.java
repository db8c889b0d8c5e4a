// Stand-in for Firebase's ComponentFactory (descriptive name).
package components;

public interface ComponentFactory {
    Object getComponents(ComponentContainer container);
}
