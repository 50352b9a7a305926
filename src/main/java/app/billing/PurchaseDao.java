/*
 * Keeps local copies of billing purchases in purchase_table, each row holding an id and the
 * purchase encoded by PurchaseConverter as one string. Inserts encode through purchaseConverter
 * and run all given purchases inside one __db.c(), __db.j(), __db.f() bracket. Deletes reuse
 * prebuilt statements from deleteAllStatement and deletePurchaseStatement, obtained with a() and
 * handed back with d(). allRecords reads every row back and decodes each stored string into a
 * Purchase.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.android.billingclient.api.Purchase;

import app.billing.model.PurchaseConverter;
import app.billing.model.PurchaseEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseDao implements PurchaseStore {
    public final PurchaseConverter purchaseConverter = new PurchaseConverter();
    public final i.w.h_2 __db;
    public final i.w.c_2<PurchaseEntry> purchaseEntryInserter;
    public final i.w.m_2 deleteAllStatement;
    public final i.w.m_2 deletePurchaseStatement;

    public PurchaseDao(i.w.h_2 database) {
        __db = database;
        purchaseEntryInserter = new i.w.c_2(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                PurchaseEntry purchaseEntry = (PurchaseEntry) item;
                // PurchaseEntry starts with rowId 0, and nullif(?, 0) turns that 0 into NULL for
                // the id column; a nonzero rowId is inserted as given.
                long rowId = purchaseEntry.rowId;
                statement.e.bindLong(1, rowId);
                String data = PurchaseDao.this.purchaseConverter.encodePurchase(purchaseEntry.purchase);
                if (data == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, data);
                }
            }

            @Override
            public String c() {
                // OR ABORT makes a key conflict fail the statement, so insert() throws instead of
                // overwriting.
                return "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        deleteAllStatement = new i.w.m_2(database) {
            @Override
            public String c() {
                return "DELETE FROM purchase_table";
            }
        };
        deletePurchaseStatement = new i.w.m_2(database) {
            @Override
            public String c() {
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    public void deletePurchase(Purchase purchase) {
        __db.b();
        i.y.a.f.f statement = deletePurchaseStatement.a();
        // Rows are matched by the full encoded string, so only rows whose stored data equals this
        // purchase's originalJson|signature are deleted.
        String data = purchaseConverter.encodePurchase(purchase);
        if (data == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, data);
        }
        __db.c();
        try {
            statement.a();
            __db.j();
        } catch (Throwable error) {
            __db.f();
            deletePurchaseStatement.d(statement);
            throw error;
        }
        __db.f();
        // Unlock the shared statement only if it is the cached one
        i.w.m_2 sharedStatement = deletePurchaseStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }

    public void insert(Purchase... purchases) {
        __db.b();
        __db.c();
        try {
            // All purchases share one bracket; an empty array inserts nothing but still runs c(),
            // j() and f().
            for (Purchase purchase : purchases) {
                purchaseEntryInserter.f(new PurchaseEntry(purchase));
            }
            __db.j();
        } finally {
            __db.f();
        }
    }

    public List<PurchaseEntry> allRecords() {
        __db.b();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM purchase_table", 0);
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idIndex = i.u.m_2.h(cursor, "id");
            int dataIndex = i.u.m_2.h(cursor, "data");
            // getCount() presizes the list; an empty table yields an empty list, not null.
            List<PurchaseEntry> entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each stored string goes through parsePurchase, so a row whose data has no '|'
                // separator makes this call throw.
                PurchaseEntry entry = new PurchaseEntry(purchaseConverter.parsePurchase(cursor.getString(dataIndex)));
                entry.rowId = cursor.getInt(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            cursor.close();
            // The query is released after the cursor closes, in finally, so both happen even when
            // parsing throws.
            query.release();
        }
    }

    public void deleteAll() {
        __db.b();
        i.y.a.f.f statement = deleteAllStatement.a();
        __db.c();
        try {
            statement.a();
            __db.j();
        } finally {
            __db.f();
            deleteAllStatement.d(statement);
        }
    }
}
