// Stand-in for the mPaaS IP-rank reload task (obfuscated name): reloads one host's models into the cache.
package S;

public class f_2 implements Runnable {
    public final net.zalrorix.cache.IpRankCache cache;
    public final String host;

    public f_2(net.zalrorix.cache.IpRankCache cache, String host, int kind, boolean flag) {
        this.cache = cache;
        this.host = host;
    }

    @Override
    public void run() {
        cache.reloadIpInfoToCache(host);
    }
}
