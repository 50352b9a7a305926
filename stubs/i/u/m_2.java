// Shim for androidx.room.util.CursorUtil under its shrunk name: `h` is getColumnIndexOrThrow.
package i.u;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class m_2 {
    private m_2() {
    }

    public static int h(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
