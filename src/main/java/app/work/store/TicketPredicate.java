package app.work.store;

import app.notification.PreparedRecord;

/**
 * Merged lambda group keyed by a string; mode picks the body. 18: a prepared record holds the
 * ticket.
 */
public final class TicketPredicate implements za.l_2 {
    public final String key;
    public final int mode;

    public TicketPredicate(String key, int mode) {
        this.key = key;
        this.mode = mode;
    }

    @Override
    public Object a(Object value) {
        switch (mode) {
            case 18:
                return ((PreparedRecord) value).ticket.equals(key);
            case 21: {
                // the identity journal: is the key its active owner alias
                android.database.Cursor cursor = ((android.database.sqlite.SQLiteDatabase) value).rawQuery(
                        "SELECT meta_value FROM journal_meta WHERE meta_key = ?", new String[]{"active_owner_alias"});
                try {
                    return cursor.moveToFirst() && key.equals(cursor.getString(0));
                } finally {
                    cursor.close();
                }
            }
            default:
                throw new IllegalStateException("unknown mode " + mode);
        }
    }
}
