// Shim for androidx.room.EntityInsertionAdapter under its shrunk name: `e` binds, `c` gives the
// SQL, `f` inserts.
package i.w;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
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

    public void f(T item) {
        insert(item);
    }
}
