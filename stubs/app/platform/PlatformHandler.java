// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PlatformHandler).
package app.platform;

public class PlatformHandler implements V9.q {
    public Object target;
    public int kind;

    public PlatformHandler() {
    }

    /** Kind 11 answers the "flutter/platform" channel for target (an EnvelopeDraft). */
    public PlatformHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The platform channel's methods are the Flutter embedding's; none is served here. */
    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, V9.r_2 result) {
        result.notImplemented();
    }

    /** True when ip_rank holds the address for that host, network type and lbs id (dbHelper is the ip_rank DatabaseHelper). */
    public boolean isIpInDb(int netType, long lbsId, String domain, String ip) {
        try (android.database.Cursor cursor = ((android.database.sqlite.SQLiteOpenHelper) dbHelper).getReadableDatabase().rawQuery(
                "select ip from ip_rank where domain = ? and ip = ? and lbs_id = ? and netType = ?",
                new String[] {domain, ip, String.valueOf(lbsId), String.valueOf(netType)})) {
            return cursor.getCount() > 0;
        }
    }

    public Object dbHelper;

    /** The number of rows in ip_rank (dbHelper is the ip_rank DatabaseHelper). */
    public int getRowCount() {
        return (int) android.database.DatabaseUtils.queryNumEntries(((android.database.sqlite.SQLiteOpenHelper) dbHelper).getReadableDatabase(), "ip_rank");
    }
}
