/*
 * Stand-in: a minified helper pool of the project's Java (Room's cursor look-ups); each method
 * hands on to the real library.
 */
package l.v.y;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class b {
    private b() {
    }

    public static int k(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    public static int j(Cursor cursor, String column) {
        return CursorUtil.getColumnIndex(cursor, column);
    }
}
