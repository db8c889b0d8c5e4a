// Stand-in for a class of Firebase (renamed here ValueSource).
package app.components;

public interface ValueSource {
    Object getValue(net.zalrorix.cache.IpRankCache cache);
}
