/*
 * Lazily builds the billing database on the first getInstance call and returns that same object on
 * every later call. The three DAO getters are left abstract for LocalBillingDatabase_Impl to
 * supply.
 */
package com.stampclub.billing;

import android.content.Context;

import androidx.room.Room;

import app.billing.AugmentedSkuDetailsDao;
import app.billing.EntitlementDao;
import app.billing.PurchaseStore;

/**
 * The app's own record of purchases and entitlements, one database per process. Room makes it
 * through LocalBillingDatabase_Impl.
 */
public abstract class LocalBillingDatabase extends i.w.h_2 {
    /**
     * volatile, so the first unlocked check in getInstance never sees a partly built instance
     * published by another thread.
     */
    private static volatile LocalBillingDatabase instance;

    public static LocalBillingDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalBillingDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an Activity.
                    // fallbackToDestructiveMigration drops all rows when the schema version
                    // changes and no migration exists.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LocalBillingDatabase.class, "purchase_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract EntitlementDao entitlementDao();

    public abstract AugmentedSkuDetailsDao augmentedSkuDao();

    public abstract PurchaseStore purchaseStore();
}
