// Shim for androidx.room.RoomSQLiteQuery under its shrunk name: `f` is release.
package i.w;

import androidx.room.RoomSQLiteQuery;

public final class j_2 {
    public final RoomSQLiteQuery query;

    public j_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public void f() {
        query.release();
    }
}
