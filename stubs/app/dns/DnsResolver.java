// Stand-in for the Alipay HTTP-DNS resolver state (descriptive name app.dns.DnsResolver).
package app.dns;

import android.content.Context;

import app.iprank.model.LbsConfig;

import net.zalrorix.cache.IpRankCache;

public class DnsResolver {
    public LbsConfig config;
    public Context context;
    public IpRankCache ipRankCache;
}
