// Shim for androidx.room.SharedSQLiteStatement under its shrunk name: one compiled statement,
// shared while it is free (`a` the lock, `c` the cached statement); `c()` gives the SQL, `a()`
// acquires, `d(stmt)` releases. Statements are compiled by the Room database.
package i.w;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile i.y.a.f.f c;
    private final RoomDatabase database;

    public m_2(RoomDatabase database) {
        this.database = database;
    }

    public abstract String c();

    public i.y.a.f.f a() {
        database.assertNotMainThread();
        if (!a.compareAndSet(false, true)) {
            return new i.y.a.f.f(database.compileStatement(c()));
        }
        if (c == null) {
            c = new i.y.a.f.f(database.compileStatement(c()));
        }
        return c;
    }

    public void d(i.y.a.f.f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
