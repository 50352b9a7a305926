/*
 * Supplies the billing database's schema and DAOs. The open helper creates the four tables on
 * first open and drops and recreates them on an upgrade. On every open it hands the database to
 * the invalidation tracker, which watches the same table list. Each DAO is built once, lazily,
 * under the instance lock, and is given this database.
 */
package com.stampclub.billing;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.AugmentedSkuDetailsDao;
import app.billing.EntitlementDao;
import app.billing.PurchaseDao;
import app.billing.PurchaseStore;

/**
 * The tables of LocalBillingDatabase, as the SQL of its DAOs names them, and its DAOs.
 */
public final class LocalBillingDatabase_Impl extends LocalBillingDatabase {
    /**
     * The same array drives dropping, clearing and change tracking, so its names must match CREATE
     * and the DAOs' SQL. A table left out here survives clearAllTables, and observers get no
     * change notices for it.
     */
    private static final String[] TABLES = {"stampclub_pro", "donation", "purchase_table", "AugmentedSkuDetails"};
    /**
     * stampclub_pro and donation each key on an integer id, purchase_table numbers its own rows
     * with AUTOINCREMENT, and AugmentedSkuDetails keys on the non-null sku text.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `stampclub_pro` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `donation` (`level` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)",
            "CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT,"
                    + " `title` TEXT, `description` TEXT, `price` TEXT, `priceAmountMicros` INTEGER, `originalJson` TEXT, PRIMARY KEY(`sku`))"};

    private EntitlementDao entitlementDao;
    private AugmentedSkuDetailsDao augmentedSkuDao;
    private PurchaseDao purchaseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1: a file with a lower version goes to onUpgrade, while a higher version
        // reaches the default onDowngrade, which throws.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every upgrade, from any old version, discards all stored rows: each table is
                // dropped and then recreated empty.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The base class runs its queries through mDatabase. The tracker is set up again
                // on every open so that observers hear about table changes on this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks exactly the tables in TABLES, in that order.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread. All DELETEs share one transaction, so a failure part-way
        // rolls every table back to how it was.
        assertNotMainThread();
        beginTransaction();
        try {
            for (String table : TABLES) {
                // Removes rows but keeps the tables. DELETE does not reset the AUTOINCREMENT
                // counter, so new purchase ids keep counting up.
                getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized EntitlementDao entitlementDao() {
        // The method is synchronized on this instance, so two threads never build two DAOs; every
        // call after the first returns the same object.
        if (entitlementDao == null) {
            entitlementDao = new EntitlementDao(this);
        }
        return entitlementDao;
    }

    @Override
    public synchronized AugmentedSkuDetailsDao augmentedSkuDao() {
        if (augmentedSkuDao == null) {
            augmentedSkuDao = new AugmentedSkuDetailsDao(this);
        }
        return augmentedSkuDao;
    }

    @Override
    public synchronized PurchaseStore purchaseStore() {
        if (purchaseDao == null) {
            purchaseDao = new PurchaseDao(this);
        }
        return purchaseDao;
    }
}
