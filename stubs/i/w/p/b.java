// Shim for androidx.room.util.DBUtil under its shrunk name: `a` is query.
package i.w.p;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class b {
    private b() {
    }

    public static Cursor a(RoomDatabase database, i.w.j_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
