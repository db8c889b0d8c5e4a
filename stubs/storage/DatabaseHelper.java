// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here DatabaseHelper).
package storage;

public class DatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private static android.content.Context owner;

    /** The process's ip_rank database helper. */
    public static synchronized DatabaseHelper getInstance(android.content.Context context) {
        // One helper per application (a new process gets a new one).
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new DatabaseHelper(owner, "ip_rank.db");
        }
        return instance;
    }

    public DatabaseHelper(android.content.Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(android.database.sqlite.SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ip_rank (_id INTEGER PRIMARY KEY AUTOINCREMENT, lbs_id INTEGER, domain TEXT, ip TEXT, time INTEGER, ttl INTEGER, netType INTEGER, rtt INTEGER, successCount INTEGER, failCount INTEGER, feedbackSuccCount INTEGER, feedbackSuccTime INTEGER, lastSuccTime INTEGER, grade REAL)");
    }

    @Override
    public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
