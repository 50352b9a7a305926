/*
 * Loads the stampclub_pro row for Room's LiveData: call() runs statement against the DAO's
 * database and reads only the first row.
 */
package app.billing;

import android.database.Cursor;

import app.billing.model.StampClubPro;

import java.util.concurrent.Callable;

public class StampClubProLoader implements Callable {
    public final i.w.j_2 statement;
    public final EntitlementDao dao;

    public Object call() throws Exception {
        Cursor query = i.w.p.b.a(dao.__db, statement, false, null);
        try {
            int columnIndexOrThrow = i.u.m_2.h(query, "entitled");
            int columnIndexOrThrow2 = i.u.m_2.h(query, "id");
            StampClubPro entity = null;
            if (query.moveToFirst()) {
                // The entitled column is an integer, and any nonzero value maps to true; an empty
                // result returns null.
                entity = new StampClubPro(query.getInt(columnIndexOrThrow) != 0);
                entity.rowId = query.getInt(columnIndexOrThrow2);
            }
            return entity;
        } finally {
            query.close();
        }
    }

    public StampClubProLoader(EntitlementDao entitlementDao, i.w.j_2 query) {
        dao = entitlementDao;
        statement = query;
    }

    /**
     * The JVM calls finalize before collecting the loader, and only then is statement passed to
     * f().
     */
    public void finalize() {
        statement.f();
    }
}
