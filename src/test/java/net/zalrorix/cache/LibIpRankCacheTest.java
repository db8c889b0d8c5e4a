/*
 * Tests IpRankCache against rows written straight into the ip_rank table of the app database. The
 * rows are inserted before the cache singleton is created, then ranked by their success and
 * failure counts. Entries are then removed one at a time, filtered against a list of local DNS
 * addresses and trimmed to the configured maximum. ConfigKey.IPRANK_MAX_SIZE is set to 2 for the
 * trim and set back to 500 at the end.
 */
package net.zalrorix.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.common.NetworkTypeUtil;
import app.transport.ConfigKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseHelper;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class LibIpRankCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes one row for the current network type, with its ttl one minute after the current time.
     */
    private void row(SQLiteDatabase db, String domain, String ip, int success, int fail) {
        ContentValues v = new ContentValues();
        v.put("lbs_id", 0L);
        v.put("domain", domain);
        v.put("ip", ip);
        v.put("netType", NetworkTypeUtil.getNetType(app));
        v.put("time", System.currentTimeMillis());
        v.put("ttl", System.currentTimeMillis() + 60_000);
        v.put("successCount", success);
        v.put("failCount", fail);
        db.insert("ip_rank", null, v);
    }

    private static String[] ips(InetAddress[] addresses) {
        String[] out = new String[addresses.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = addresses[i].getHostAddress();
        }
        return out;
    }

    @Test
    public void ranksCachesRemovesAndTrims() {
        // Drops any earlier singleton, so getInstance builds a new cache that loads the rows just
        // inserted.
        IpRankCache.instance = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        row(db, "h.example", "10.0.0.1", 1, 5);
        row(db, "h.example", "10.0.0.2", 9, 0);
        row(db, "h.example", "10.0.0.3", 2, 2);
        IpRankCache cache = IpRankCache.getInstance(app);
        // The order follows the counts: .2 has 9 successes and 0 failures, .3 has 2 and 2, and .1
        // has 1 and 5.
        assertArrayEquals(new String[] {"10.0.0.2", "10.0.0.3", "10.0.0.1"}, ips(cache.getIps("h.example")));
        assertNull(cache.getIps("other.example"));

        cache.removeSingleIp("h.example", "10.0.0.3");
        // The removal changes the table, but the cached list still holds three addresses until it
        // is reloaded.
        assertEquals(3, ips(cache.getIps("h.example")).length);
        cache.reloadIpInfoToCache("h.example");
        assertArrayEquals(new String[] {"10.0.0.2", "10.0.0.1"}, ips(cache.getIps("h.example")));

        // The second argument is a parenthesised SQL list; h.example rows whose ip is not in it
        // are deleted, leaving one row in the table.
        cache.removeIpsNotInLocalDns("h.example", "('10.0.0.2')");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "ip_rank"));

        row(db, "g.example", "10.0.1.1", 0, 9);
        row(db, "g.example", "10.0.1.2", 5, 0);
        ConfigKey.IPRANK_MAX_SIZE.setValue("2");
        cache.trimIpRank();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "ip_rank"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ip_rank", "ip = ?", new String[] {"10.0.1.1"}));
        // Restores the larger limit after the trim.
        ConfigKey.IPRANK_MAX_SIZE.setValue("500");
    }
}
