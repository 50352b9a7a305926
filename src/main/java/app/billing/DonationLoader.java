/*
 * Loads the donation row for a live query: call() reads the result of statement against the DAO's
 * database and turns its level and id columns into a Donation.
 */
package app.billing;

import android.database.Cursor;

import app.billing.model.Donation;

import java.util.concurrent.Callable;

public class DonationLoader implements Callable {
    public final i.w.j_2 statement;
    public final EntitlementDao dao;

    public Object call() throws Exception {
        Cursor query = i.w.p.b.a(dao.__db, statement, false, null);
        try {
            int columnIndexOrThrow = i.u.m_2.h(query, "level");
            int columnIndexOrThrow2 = i.u.m_2.h(query, "id");
            Donation entity = null;
            // Only the first row is read; an empty result leaves entity null, so call() returns
            // null.
            if (query.moveToFirst()) {
                entity = new Donation(query.getInt(columnIndexOrThrow));
                entity.rowId = query.getInt(columnIndexOrThrow2);
            }
            return entity;
        } finally {
            query.close();
        }
    }

    public DonationLoader(EntitlementDao entitlementDao, i.w.j_2 query) {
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
