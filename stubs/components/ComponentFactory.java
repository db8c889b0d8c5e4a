// Stand-in for Firebase's ComponentFactory (descriptive name).
package components;

public interface ComponentFactory {
    Object getComponents(net.zalrorix.cache.IpRankCache container);
}
