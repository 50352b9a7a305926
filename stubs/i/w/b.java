// Shim for androidx.room.EntityDeletionOrUpdateAdapter under its shrunk name: `e` binds, `c` gives
// the SQL.
package i.w;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class b<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b(RoomDatabase database) {
        super(database);
    }

    public abstract void e(i.y.a.f.f statement, Object item);

    public abstract String c();

    @Override
    protected void bind(SupportSQLiteStatement statement, T item) {
        e(new i.y.a.f.f(statement), item);
    }

    @Override
    protected String createQuery() {
        return c();
    }
}
