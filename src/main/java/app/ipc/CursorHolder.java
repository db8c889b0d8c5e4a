/*
 * Mutable holder for one Cursor reference that any caller can read or replace.
 */
package app.ipc;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;
}
