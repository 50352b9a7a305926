// Shim for androidx.sqlite.db.framework.FrameworkSQLiteStatement under its shrunk name: `e` is the
// bindable statement, `a()` executeUpdateDelete.
package i.y.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f {
    public final SupportSQLiteStatement e;

    public f(SupportSQLiteStatement statement) {
        this.e = statement;
    }

    public int a() {
        return e.executeUpdateDelete();
    }
}
