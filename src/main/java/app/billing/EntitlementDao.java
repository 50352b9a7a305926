/*
 * Stores and observes the two single-row entitlement tables, stampclub_pro and donation. The
 * constructor builds one statement object per write, each pairing SQL text from c() with an e()
 * that binds an entity's fields in the column order of that SQL. The write methods run their
 * statement between __db.c() and __db.j(), with __db.f() in a finally block. The two read methods
 * return LiveData built by Room's invalidation tracker around a loader, so the result is
 * recomputed when the named table changes.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.billing.model.Donation;
import app.billing.model.StampClubPro;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EntitlementDao implements EntitlementStore {
    public final i.w.h_2 __db;
    public final i.w.c_2<StampClubPro> stampClubProInserter;
    public final i.w.c_2<Donation> donationInserter;
    public final i.w.b<StampClubPro> stampClubProDeleter;
    public final i.w.b<Donation> donationDeleter;
    public final i.w.b<Donation> donationUpdater;

    public EntitlementDao(i.w.h_2 database) {
        __db = database;
        stampClubProInserter = new i.w.c_2(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                StampClubPro stampClubPro = (StampClubPro) item;
                // Booleans are stored as integers: true binds 1 and false binds 0, which
                // StampClubProLoader maps back with its != 0 check.
                long entitled = (long) (stampClubPro.entitled ? 1 : 0);
                statement.e.bindLong(1, entitled);
                long rowId = stampClubPro.rowId;
                statement.e.bindLong(2, rowId);
            }

            @Override
            public String c() {
                // With Entity's default rowId of 1, every insert binds id 1, so a conflict on id
                // replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `stampclub_pro` (`entitled`,`id`) VALUES (?,?)";
            }
        };
        donationInserter = new i.w.c_2(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                Donation donation = (Donation) item;
                long level = donation.level;
                statement.e.bindLong(1, level);
                long rowId = donation.rowId;
                statement.e.bindLong(2, rowId);
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `donation` (`level`,`id`) VALUES (?,?)";
            }
        };
        stampClubProDeleter = new i.w.b(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                long rowId = ((StampClubPro) item).rowId;
                statement.e.bindLong(1, rowId);
            }

            @Override
            public String c() {
                return "DELETE FROM `stampclub_pro` WHERE `id` = ?";
            }
        };
        donationDeleter = new i.w.b(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                long rowId = ((Donation) item).rowId;
                statement.e.bindLong(1, rowId);
            }

            @Override
            public String c() {
                return "DELETE FROM `donation` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        donationUpdater = new i.w.b(database) {
            @Override
            public void e(i.y.a.f.f statement, Object item) {
                Donation donation = (Donation) item;
                long level = donation.level;
                statement.e.bindLong(1, level);
                long rowId = donation.rowId;
                statement.e.bindLong(2, rowId);
                // The third parameter is the WHERE key; binding rowId to both id slots leaves the
                // row's id unchanged.
                long whereRowId = donation.rowId;
                statement.e.bindLong(3, whereRowId);
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `donation` SET `level` = ?,`id` = ? WHERE `id` = ?";
            }
        };
    }

    public void insert(Donation donation) {
        __db.b();
        __db.c();
        try {
            // If the insert throws, __db.j() is skipped but __db.f() still runs in the finally
            // block.
            donationInserter.f(donation);
            __db.j();
        } finally {
            __db.f();
        }
    }

    public void recordProEntitlement(StampClubPro stampClubPro) {
        __db.b();
        __db.c();
        try {
            stampClubProInserter.f(stampClubPro);
            __db.j();
        } finally {
            __db.f();
        }
    }

    public LiveData<StampClubPro> proEntitlement() {
        i.w.j_2 query = new i.w.j_2(RoomSQLiteQuery.acquire("SELECT * FROM stampclub_pro LIMIT 1", 0));
        // The LiveData reruns the loader whenever stampclub_pro is invalidated; false means the
        // query is not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"stampclub_pro"}, false, new StampClubProLoader(this, query));
    }

    public LiveData<Donation> donationEntitlement() {
        i.w.j_2 query = new i.w.j_2(RoomSQLiteQuery.acquire("SELECT * FROM donation LIMIT 1", 0));
        // The same pattern as proEntitlement, watching the donation table and decoding rows with
        // DonationLoader.
        return __db.getInvalidationTracker().createLiveData(new String[]{"donation"}, false, new DonationLoader(this, query));
    }
}
