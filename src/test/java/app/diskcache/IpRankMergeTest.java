/*
 * Tests that a DNS result passed to WorkerTask replaces the ip_rank rows stored for its domain.
 */
package app.diskcache;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import app.dns.DnsResolver;
import app.iprank.model.LbsConfig;
import app.transport.ConfigKey;
import app.transport.ConfigManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import net.zalrorix.cache.IpRankCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpRankMergeTest {
    /**
     * Addresses are read sorted by ip, so the assertions do not depend on insertion order.
     */
    private static List<String> ips(Context ctx) {
        List<String> out = new ArrayList<>();
        try (Cursor c = DatabaseHelper.getInstance(ctx).getReadableDatabase().rawQuery(
                "select ip from ip_rank where domain = ? order by ip", new String[] {"h.example"})) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test
    public void lookupResultReplacesTheStoredAddresses() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The IP-rank switch "T" and TTL "10" are committed to sdkSharedSwitch before
        // updateConfig, so ConfigManager reads them.
        ctx.getSharedPreferences("sdkSharedSwitch", Context.MODE_PRIVATE).edit()
                .putString(ConfigKey.IPRANK_AB_SWITCH.getKey(), "T").putString(ConfigKey.IPRANK_TTL.getKey(), "10").commit();
        ConfigManager.getInstance().updateConfig(ctx);
        DnsResolver resolver = new DnsResolver();
        // The resolver is wired by hand with the context, the cache, and the cache's config.
        resolver.context = ctx;
        resolver.ipRankCache = new IpRankCache(ctx);
        resolver.config = (LbsConfig) resolver.ipRankCache.config;
        InetAddress a = InetAddress.getByName("10.0.0.1"), b = InetAddress.getByName("10.0.0.2"), c = InetAddress.getByName("10.0.0.3");
        new WorkerTask(resolver, "h.example", new InetAddress[] {a, b}, 2).run();
        assertEquals(List.of("10.0.0.1", "10.0.0.2"), ips(ctx));
        new WorkerTask(resolver, "h.example", new InetAddress[] {b, c, InetAddress.getByName("127.0.0.1")}, 2).run();
        assertEquals(List.of("10.0.0.2", "10.0.0.3"), ips(ctx));
    }
}
